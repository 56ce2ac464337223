/*
 * Holds one response: a required list of users plus optional includes.
 */
package com.privibex.tweedle.lib.dtos.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.privibex.tweedle.lib.dtos.shared.Includes

@JsonClass(generateAdapter = true)
data class Payload(
    @Json(name = "data")
    val `data`: List<User>,
    @Json(name = "includes")
    val includes: Includes?,
)
