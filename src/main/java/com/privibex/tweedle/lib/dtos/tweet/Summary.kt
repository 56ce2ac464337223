/*
 * Holds four optional counts, each bound to the JSON key of the same name; any of them may be
 * null.
 */
package com.privibex.tweedle.lib.dtos.tweet

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Summary(
    @Json(name = "created") val created: Int?,
    @Json(name = "invalid") val invalid: Int?,
    @Json(name = "not_created") val not_created: Int?,
    @Json(name = "valid") val valid: Int?
)
