/*
 * Holds a single Boolean, blocking, as a kotlinx-serializable value for encoding and decoding.
 */
package com.privibex.tweedle.lib.dtos.user.blocks

import kotlinx.serialization.Serializable

@Serializable
data class Blocking(
    val blocking: Boolean,
)
