/*
 * Serializable record of a media item's id, text and attachments, where any field may be null.
 */
package com.privibex.tweedle.lib.dtos.media

import com.privibex.tweedle.lib.dtos.shared.Attachments
import kotlinx.serialization.Serializable

@Serializable
data class MediaData(
    val attachments: Attachments?,
    val id: String?,
    val text: String?
)
