/*
 * Models an OAuth2 token response whose snake_case property names match the JSON keys.
 */
package com.privibex.tweedle.lib.authentication

import kotlinx.serialization.Serializable

/**
 * Only refresh_token has a default, so decoding tolerates its absence but not the others'.
 */
@Serializable
data class OAuth2PKCEResponse(
    val access_token: String,
    val expires_in: Int,
    val refresh_token: String? = null,
    val scope: String,
    val token_type: String
)
