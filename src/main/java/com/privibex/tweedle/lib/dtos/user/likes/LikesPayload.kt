/*
 * Serializable wrapper whose single required data field holds a LikeData object.
 */
package com.privibex.tweedle.lib.dtos.user.likes

import kotlinx.serialization.Serializable

@Serializable
data class LikesPayload(
    val data: LikeData
)
