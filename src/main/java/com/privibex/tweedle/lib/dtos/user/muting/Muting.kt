/*
 * Serializable holder for a single boolean under the "muting" key.
 */
package com.privibex.tweedle.lib.dtos.user.muting

import kotlinx.serialization.Serializable

@Serializable
data class Muting(val muting: Boolean)
