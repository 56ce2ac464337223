/*
 * Media response that holds a required MediaData list under data and an optional Includes under
 * includes.
 */
package com.privibex.tweedle.lib.dtos.media

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.privibex.tweedle.lib.dtos.shared.Includes

@JsonClass(generateAdapter = true)
data class Payload(
    @Json(name = "data")
    val `data`: List<MediaData>,
    @Json(name = "includes")
    val includes: Includes?
)
