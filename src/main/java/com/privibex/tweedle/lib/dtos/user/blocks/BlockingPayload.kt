/*
 * Wraps a Blocking under the data field, nesting its serialized form one level deeper.
 */
package com.privibex.tweedle.lib.dtos.user.blocks

import kotlinx.serialization.Serializable

@Serializable
data class BlockingPayload(val data: Blocking)
