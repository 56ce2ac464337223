/*
 * Describes a URL entry: its url plus display, expanded and unwound forms, an optional title,
 * description and image list, a status number, and start and end positions, all nullable to match
 * sparse JSON.
 */
package com.privibex.tweedle.lib.dtos.shared

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.privibex.tweedle.lib.dtos.tweet.Image

/**
 * Property names keep the JSON's snake_case spelling, and no field is required, so an absent key
 * simply becomes null.
 */
@JsonClass(generateAdapter = true)
data class UrlData(
    @Json(name = "description")
    val description: String?,
    @Json(name = "display_url")
    val display_url: String?,
    @Json(name = "end")
    val end: Int?,
    @Json(name = "expanded_url")
    val expanded_url: String?,
    @Json(name = "images")
    val images: List<Image>?,
    @Json(name = "start")
    val start: Int?,
    @Json(name = "status")
    val status: Int?,
    @Json(name = "title")
    val title: String?,
    @Json(name = "unwound_url")
    val unwound_url: String?,
    @Json(name = "url")
    val url: String?
)
