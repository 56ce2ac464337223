/*
 * Declares the top-level shape of a tweet list response: a required data list plus optional
 * includes and meta.
 */
package com.privibex.tweedle.lib.dtos.tweet

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.privibex.tweedle.lib.dtos.shared.Includes

@JsonClass(generateAdapter = true)
data class MultipleTweetPayload(
    @Json(name = "data") val data: List<TweetData>,
    @Json(name = "includes") val includes: Includes?,
    @Json(name = "meta") val meta: Meta?
)
