/*
 * Holds four tweet engagement counters from JSON, each nullable so that a missing key or a null
 * yields null.
 */
package com.privibex.tweedle.lib.dtos.tweet

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PublicMetrics(
    @Json(name = "like_count")
    val like_count: Int?,
    @Json(name = "quote_count")
    val quote_count: Int?,
    @Json(name = "reply_count")
    val reply_count: Int?,
    @Json(name = "retweet_count")
    val retweet_count: Int?
)
