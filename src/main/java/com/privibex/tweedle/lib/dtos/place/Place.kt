/*
 * Describes a place as read from JSON: only id and full_name are non-null, so the other five
 * fields, including geo, may be absent or null.
 */
package com.privibex.tweedle.lib.dtos.place

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Place(
  @Json(name = "country") val country: String?,
  @Json(name = "country_code") val country_code: String?,
  @Json(name = "full_name") val full_name: String,
  @Json(name = "geo") val geo: PlaceGeoData?,
  @Json(name = "id") val id: String,
  @Json(name = "name") val name: String?,
  @Json(name = "place_type") val place_type: String?
)
