package com.privibex.tweedle.lib.dtos.shared

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Represents a hashtag used within the Tweet text.
 */
@JsonClass(generateAdapter = true)
data class Hashtag(
  @Json(name = "end")
  val end: Int?,
  @Json(name = "start")
  val start: Int?,
  @Json(name = "tag")
  val tag: String?
)
