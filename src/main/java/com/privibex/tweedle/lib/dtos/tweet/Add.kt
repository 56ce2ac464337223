/*
 * Pairs a required value string with a required tag string for Moshi JSON mapping.
 */
package com.privibex.tweedle.lib.dtos.tweet

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Add(
    @Json(name = "value")
    val value: String,
    @Json(name = "tag")
    val tag: String
)
