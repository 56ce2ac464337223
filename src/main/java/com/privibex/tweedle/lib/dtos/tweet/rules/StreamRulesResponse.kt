/*
 * Response carrying a non-null list of Data together with a non-null Meta.
 */
package com.privibex.tweedle.lib.dtos.tweet.rules

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.privibex.tweedle.lib.dtos.tweet.Meta

@JsonClass(generateAdapter = true)
data class StreamRulesResponse(
    @Json(name = "data")
    val data: List<Data>,
    @Json(name = "meta")
    val meta: Meta
)
