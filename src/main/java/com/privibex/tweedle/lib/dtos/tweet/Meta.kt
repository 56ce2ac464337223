/*
 * Holds the meta block of a response, which a Moshi-generated adapter decodes from the keys named
 * in each @Json.
 */
package com.privibex.tweedle.lib.dtos.tweet

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every field is nullable, so an absent or JSON null key decodes as null.
 */
@JsonClass(generateAdapter = true)
data class Meta(
    @Json(name = "sent") val sent: String?,
    @Json(name = "summary") val summary: Summary?,
    @Json(name = "newest_id") val newest_id: Long?,
    @Json(name = "oldest_id") val oldest_id: Long?,
    @Json(name = "result_count") val result_count: Int?,
    @Json(name = "next_token") val next_token: String?
)
