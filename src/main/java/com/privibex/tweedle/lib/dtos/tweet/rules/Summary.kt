/*
 * Counts of deleted and not-deleted items, both required integers.
 */
package com.privibex.tweedle.lib.dtos.tweet.rules

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Summary(
    @Json(name = "deleted")
    val deleted: Int,
    @Json(name = "not_deleted")
    val not_deleted: Int
)
