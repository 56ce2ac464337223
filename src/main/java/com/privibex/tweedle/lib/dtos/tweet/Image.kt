package com.privibex.tweedle.lib.dtos.tweet

import kotlinx.serialization.Serializable

/**
 * One preview image of a URL; every field defaults to null.
 */
@Serializable
data class Image(
    val url: String? = null,
    val width: Int? = null,
    val height: Int? = null,
)
