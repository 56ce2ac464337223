/*
 * One entry in a Payload's data list: a required id, plus text and attachments that may be null.
 */
package com.privibex.tweedle.lib.dtos.poll

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.privibex.tweedle.lib.dtos.shared.Attachments

@JsonClass(generateAdapter = true)
data class PollData(
    @Json(name = "attachments")
    val attachments: Attachments?,
    @Json(name = "id")
    val id: String,
    @Json(name = "text")
    val text: String?
)
