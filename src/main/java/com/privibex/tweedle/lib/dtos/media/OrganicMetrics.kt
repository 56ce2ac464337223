package com.privibex.tweedle.lib.dtos.media

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Playback counts and view_count, each null when absent or JSON null.
 */
@JsonClass(generateAdapter = true)
data class OrganicMetrics(
  @Json(name = "playback_0_count") val playback_0_count: Int?,
  @Json(name = "playback_100_count") val playback_100_count: Int?,
  @Json(name = "playback_25_count") val playback_25_count: Int?,
  @Json(name = "playback_50_count") val playback_50_count: Int?,
  @Json(name = "playback_75_count") val playback_75_count: Int?,
  @Json(name = "view_count") val view_count: Int?
)
