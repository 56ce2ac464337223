package com.privibex.tweedle.lib.dtos.shared

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.privibex.tweedle.lib.dtos.tweet.Coordinates

/**
 * Contains details about the location that the Tweet is attached to.
 */
@JsonClass(generateAdapter = true)
data class Geo(
  @Json(name = "coordinates")
  val coordinates: Coordinates?,
  @Json(name = "place_id")
  val place_id: String?
)
