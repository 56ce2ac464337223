/*
 * Response holding optional "errors" and "meta"; either may be null when the JSON omits it.
 */
package com.privibex.tweedle.lib.dtos.tweet.rules

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.privibex.tweedle.lib.dtos.tweet.Error
import com.privibex.tweedle.lib.dtos.tweet.Meta

@JsonClass(generateAdapter = true)
data class RuleResponse(
    @Json(name = "errors")
    val errors: List<Error>?,
    @Json(name = "meta")
    val meta: Meta?
)
