/*
 * Wraps one Following object under a "data" key for kotlinx serialization.
 */
package com.privibex.tweedle.lib.dtos.user.follows

import kotlinx.serialization.Serializable

@Serializable
data class FollowingPayload(
    val data: Following
)
