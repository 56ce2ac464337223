package com.privibex.tweedle.lib.dtos.user.likes

import kotlinx.serialization.Serializable

/**
 * The flag has no default, so decoding fails if "liked" is absent.
 */
@Serializable
data class LikeData(val liked: Boolean)
