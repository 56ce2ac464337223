package com.privibex.tweedle.lib.dtos.tweet

import kotlinx.serialization.Serializable

/**
 * A user mentioned in the Tweet text; every field defaults to null.
 */
@Serializable
data class Mention(
    val start: Int? = null,
    val end: Int? = null,
    val username: String? = null,
    val id: String? = null,
)
