/*
 * Holds an optional view count read from the "view_count" key.
 */
package com.privibex.tweedle.lib.dtos.media

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PublicMetrics(
  @Json(name = "view_count") val view_count: Int?
)
