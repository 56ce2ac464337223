/*
 * Serializable wrapper that places a Muting object under a JSON "data" key.
 */
package com.privibex.tweedle.lib.dtos.user.muting

import kotlinx.serialization.Serializable

@Serializable
data class MutedPayload(val data: Muting)
