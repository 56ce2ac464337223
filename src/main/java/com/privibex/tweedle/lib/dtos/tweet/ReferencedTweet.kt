/*
 * Pairs a required id with an optional type for a tweet reference.
 */
package com.privibex.tweedle.lib.dtos.tweet

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReferencedTweet(
    @Json(name = "id")
    val id: String,
    @Json(name = "type")
    val type: String?
)
