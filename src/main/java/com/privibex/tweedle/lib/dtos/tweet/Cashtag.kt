/*
 * Holds optional start and end positions and a tag string, each nullable in JSON.
 */
package com.privibex.tweedle.lib.dtos.tweet

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Cashtag(
    @Json(name = "end")
    val end: Int?,
    @Json(name = "start")
    val start: Int?,
    @Json(name = "tag")
    val tag: String?
)
