package com.privibex.tweedle.lib.dtos.tweet

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every count is nullable, so an absent or null key decodes as null.
 */
@JsonClass(generateAdapter = true)
data class OrganicMetrics(
    @Json(name = "impression_count") val impression_count: Int?,
    @Json(name = "like_count") val like_count: Int?,
    @Json(name = "reply_count") val reply_count: Int?,
    @Json(name = "retweet_count") val retweet_count: Int?,
    @Json(name = "url_link_clicks") val url_link_clicks: Int?,
    @Json(name = "user_profile_clicks") val user_profile_clicks: Int?
)
