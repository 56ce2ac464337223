/*
 * Serializable record of optional description, id and name strings; missing fields decode as null.
 */
package com.privibex.tweedle.lib.dtos.tweet

import kotlinx.serialization.Serializable

@Serializable
data class Domain(
    val description: String? = null,
    val id: String? = null,
    val name: String? = null,
)
