/*
 * Carries one media item's properties for kotlinx serialization, with each metrics group held in
 * its own type.
 */
package com.privibex.tweedle.lib.dtos.media

import kotlinx.serialization.Serializable

/**
 * Decoding fails when media_key or type is missing, because they have no defaults; every other
 * absent field becomes null.
 */
@Serializable
data class Media(
    val duration_ms: Int? = null,
    val height: Int? = null,
    val media_key: String,
    val preview_image_url: String? = null,
    val public_metrics: PublicMetrics? = null,
    val type: String,
    val width: Int? = null,
    val url: String? = null,
    val promoted_metrics: PromotedMetrics? = null,
    val organic_metrics: OrganicMetrics? = null,
    val non_public_metrics: NonPublicMetrics? = null
)
