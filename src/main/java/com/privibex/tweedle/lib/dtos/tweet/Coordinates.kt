/*
 * Serializable holder of an optional list of doubles and a type string; missing fields decode as
 * null.
 */
package com.privibex.tweedle.lib.dtos.tweet

import kotlinx.serialization.Serializable

@Serializable
data class Coordinates(
    val coordinates: List<Double>? = null,
    val type: String? = null
)
