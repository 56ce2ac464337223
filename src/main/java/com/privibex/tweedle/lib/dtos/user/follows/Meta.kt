/*
 * Carries a result count; decoding fails if result_count is missing, having no default.
 */
package com.privibex.tweedle.lib.dtos.user.follows

import kotlinx.serialization.Serializable

@Serializable
data class Meta(
    val result_count: Int
)
