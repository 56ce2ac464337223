package com.privibex.tweedle.lib.dtos.tweet

import kotlinx.serialization.Serializable

/**
 * The entity carries the same id, name and description keys as the domain, so both use Domain.
 */
@Serializable
data class ContextAnnotation(
    val domain: Domain? = null,
    val entity: Domain? = null,
)
