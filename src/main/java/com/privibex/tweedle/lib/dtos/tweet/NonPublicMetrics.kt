/*
 * Holds three optional integer counts for a tweet, read from JSON keys of the same names, each
 * null when absent.
 */
package com.privibex.tweedle.lib.dtos.tweet

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NonPublicMetrics(
    @Json(name = "impression_count") val impression_count: Int?,
    @Json(name = "url_link_clicks") val url_link_clicks: Int?,
    @Json(name = "user_profile_clicks") val user_profile_clicks: Int?
) {
}
