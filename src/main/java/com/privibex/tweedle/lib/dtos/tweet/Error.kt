package com.privibex.tweedle.lib.dtos.tweet

import kotlinx.serialization.Serializable

/**
 * One rule the API refused; every field defaults to null.
 */
@Serializable
data class Error(
    val value: String? = null,
    val id: String? = null,
    val title: String? = null,
    val type: String? = null,
)
