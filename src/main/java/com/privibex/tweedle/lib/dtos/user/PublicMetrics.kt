/*
 * Carries a user's follower, following, listed and tweet counts, and each count is an Int?, so it
 * may be null.
 */
package com.privibex.tweedle.lib.dtos.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PublicMetrics(
  @Json(name = "followers_count") val followers_count: Int?,
  @Json(name = "following_count") val following_count: Int?,
  @Json(name = "listed_count") val listed_count: Int?,
  @Json(name = "tweet_count") val tweet_count: Int?
)
