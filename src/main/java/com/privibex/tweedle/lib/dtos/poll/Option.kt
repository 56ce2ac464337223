/*
 * One poll choice: label, position and vote count, any of which may be null.
 */
package com.privibex.tweedle.lib.dtos.poll

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Option(
    @Json(name = "label")
    val label: String?,
    @Json(name = "position")
    val position: Int?,
    @Json(name = "votes")
    val votes: Int?
)
