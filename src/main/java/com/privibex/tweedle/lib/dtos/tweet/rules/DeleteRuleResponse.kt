/*
 * Holds the Meta object that JSON carries under the key meta.
 */
package com.privibex.tweedle.lib.dtos.tweet.rules

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.privibex.tweedle.lib.dtos.tweet.Meta

@JsonClass(generateAdapter = true)
data class DeleteRuleResponse(
	@Json(name = "meta")
	val meta: Meta
)
