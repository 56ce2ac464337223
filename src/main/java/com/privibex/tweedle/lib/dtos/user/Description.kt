/*
 * Holds the hashtags of a user description, and the list itself may be null.
 */
package com.privibex.tweedle.lib.dtos.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.privibex.tweedle.lib.dtos.shared.Hashtag

@JsonClass(generateAdapter = true)
data class Description(
    @Json(name = "hashtags")
    val hashtags: List<Hashtag>?,
)
