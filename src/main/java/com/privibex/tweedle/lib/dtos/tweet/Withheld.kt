/*
 * Holds the withheld block of TweetData: three nullable fields whose JSON names match their
 * property names.
 */
package com.privibex.tweedle.lib.dtos.tweet

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Withheld(
    @Json(name = "copyright")
    val copyright: Boolean?,
    @Json(name = "country_codes")
    val country_codes: List<String>?,
    @Json(name = "scope")
    val scope: String?
)
