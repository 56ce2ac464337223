/*
 * Immutable record of three strings, id, tag and value, compared by content.
 */
package com.privibex.tweedle.lib.dtos.tweet.rules

data class Data(val id: String, val tag: String, val value: String)
