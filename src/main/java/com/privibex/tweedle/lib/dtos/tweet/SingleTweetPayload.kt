/*
 * Wraps one tweet's required data with an optional includes block.
 */
package com.privibex.tweedle.lib.dtos.tweet

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.privibex.tweedle.lib.dtos.shared.Includes

@JsonClass(generateAdapter = true)
data class SingleTweetPayload(
    @Json(name = "data")
    val `data`: TweetData,
    @Json(name = "includes")
    val includes: Includes?
)
