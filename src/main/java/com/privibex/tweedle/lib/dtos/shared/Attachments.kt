/*
 * Holds optional lists of media keys and poll ids; either list may be absent.
 */
package com.privibex.tweedle.lib.dtos.shared

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Attachments(
    @Json(name = "media_keys") val media_keys: List<String>?,
    @Json(name = "poll_ids") val poll_ids: List<String>?
)
