/*
 * Top-level poll response: a required list of PollData entries plus optional shared includes.
 */
package com.privibex.tweedle.lib.dtos.poll

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.privibex.tweedle.lib.dtos.shared.Includes

@JsonClass(generateAdapter = true)
data class Payload(
    @Json(name = "data")
    val `data`: List<PollData>,
    @Json(name = "includes")
    val includes: Includes?
)
