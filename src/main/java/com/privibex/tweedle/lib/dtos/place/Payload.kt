/*
 * Pairs a required list of PlaceData under "data" with optional shared Includes under "includes".
 */
package com.privibex.tweedle.lib.dtos.place

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.privibex.tweedle.lib.dtos.shared.Includes

@JsonClass(generateAdapter = true)
data class Payload(
  @Json(name = "data") val data: List<PlaceData>,
  @Json(name = "includes") val includes: Includes?
)
