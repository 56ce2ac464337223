/*
 * Holds the list of Add items that JSON carries under the key add.
 */
package com.privibex.tweedle.lib.dtos.tweet.rules

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.privibex.tweedle.lib.dtos.tweet.Add

@JsonClass(generateAdapter = true)
data class Rule(
	@Json(name = "add")
	val add: List<Add>
)
