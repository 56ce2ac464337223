/*
 * Serializable list of Data entries with optional Meta.
 */
package com.privibex.tweedle.lib.dtos.user.likes

import com.privibex.tweedle.lib.dtos.user.follows.Meta
import kotlinx.serialization.Serializable

@Serializable
data class LikingUserPayload(
    val data: List<Data>,
    val meta: Meta? = null
)
