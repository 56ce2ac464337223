/*
 * Holds optional geometry data read from JSON: a list of bounding-box numbers, a properties object
 * and a type string.
 */
package com.privibex.tweedle.lib.dtos.place

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlaceGeoData(
    @Json(name = "bbox")
    val bbox: List<Double?>?,
    @Json(name = "properties")
    val properties: Properties?,
    @Json(name = "type")
    val type: String?
)
