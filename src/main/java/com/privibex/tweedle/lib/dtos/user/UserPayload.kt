/*
 * Serializable wrapper that nests a single User under a "data" key.
 */
package com.privibex.tweedle.lib.dtos.user

import kotlinx.serialization.Serializable

@Serializable
data class UserPayload(
    val data: User
)
