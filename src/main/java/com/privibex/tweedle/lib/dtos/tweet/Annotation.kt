/*
 * Holds five nullable fields (end, normalized_text, probability, start and type), so any may be
 * absent or null in JSON.
 */
package com.privibex.tweedle.lib.dtos.tweet

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Annotation(
    @Json(name = "end")
    val end: Int?,
    @Json(name = "normalized_text")
    val normalized_text: String?,
    @Json(name = "probability")
    val probability: Double?,
    @Json(name = "start")
    val start: Int?,
    @Json(name = "type")
    val type: String?
)
