/*
 * Holds a list of strings that JSON carries under the key values.
 */
package com.privibex.tweedle.lib.dtos.tweet.rules

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Delete(
	@Json(name = "values")
	val values: List<String>
)
