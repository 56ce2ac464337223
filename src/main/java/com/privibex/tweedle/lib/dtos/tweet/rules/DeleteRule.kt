/*
 * Nests one Delete object under the JSON key delete.
 */
package com.privibex.tweedle.lib.dtos.tweet.rules

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeleteRule(

	@Json(name = "delete")
	val delete: Delete
)
