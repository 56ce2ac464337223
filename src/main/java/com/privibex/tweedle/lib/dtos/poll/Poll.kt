/*
 * A poll with a required id and list of Option entries; duration in minutes, end datetime and
 * voting status may each be null.
 */
package com.privibex.tweedle.lib.dtos.poll

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Poll(
    @Json(name = "duration_minutes")
    val duration_minutes: Int?,
    @Json(name = "end_datetime")
    val end_datetime: String?,
    @Json(name = "id")
    val id: String,
    @Json(name = "options")
    val options: List<Option>,
    @Json(name = "voting_status")
    val voting_status: String?
)
