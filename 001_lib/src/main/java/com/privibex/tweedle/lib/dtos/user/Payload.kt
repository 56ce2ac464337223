package com.privibex.tweedle.lib.dtos.user

import com.privibex.tweedle.lib.dtos.shared.Includes
import kotlinx.serialization.Serializable

/**
 * A missing "includes" decodes as null, but a missing "data" list fails decoding.
 */
@Serializable
data class Payload(
    val data: List<User>,
    val includes: Includes? = null
)
