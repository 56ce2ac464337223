package com.privibex.tweedle.lib.dtos.user.likes

import kotlinx.serialization.Serializable

/**
 * One liking user; all three fields are required.
 */
@Serializable
data class Data(
    val id: String,
    val name: String,
    val username: String
)
