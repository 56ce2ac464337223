/*
 * Holds a place reference read from JSON. It has an optional geo value, id and text, and any of
 * them may be null or absent.
 */
package com.privibex.tweedle.lib.dtos.place

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.privibex.tweedle.lib.dtos.shared.Geo

@JsonClass(generateAdapter = true)
data class PlaceData(
    @Json(name = "geo")
    val geo: Geo?,
    @Json(name = "id")
    val id: String?,
    @Json(name = "text")
    val text: String?
)
