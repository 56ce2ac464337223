/*
 * Holds the annotation, cashtag, hashtag, mention, url and urls entities of an object as
 * JSON-mapped fields. Every field is nullable, so any key may be missing or null when parsed.
 */
package com.privibex.tweedle.lib.dtos.shared

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.privibex.tweedle.lib.dtos.tweet.Annotation
import com.privibex.tweedle.lib.dtos.tweet.Cashtag
import com.privibex.tweedle.lib.dtos.tweet.Mention
import com.privibex.tweedle.lib.dtos.user.Url

@JsonClass(generateAdapter = true)
data class Entities(
    @Json(name = "annotations") val annotations: List<Annotation>?,
    @Json(name = "cashtags") val cashtags: List<Cashtag>?,
    @Json(name = "hashtags") val hashtags: List<Hashtag>?,
    @Json(name = "mentions") val mentions: List<Mention>?,
    @Json(name = "url") val url: Url?,
    @Json(name = "urls") val urls: List<UrlData>?
)
