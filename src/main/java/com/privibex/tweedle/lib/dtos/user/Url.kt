/*
 * Wraps the optional list of URL entries read from the JSON name urls.
 */
package com.privibex.tweedle.lib.dtos.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.privibex.tweedle.lib.dtos.shared.UrlData

@JsonClass(generateAdapter = true)
data class Url(
  @Json(name = "urls")
  val urls: List<UrlData>?
)
