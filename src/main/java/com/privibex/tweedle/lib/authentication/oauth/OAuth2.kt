/*
 * Implements IOAuthBuilder by returning a new request builder on each call, preset with only the
 * Authorization header.
 */
package com.privibex.tweedle.lib.authentication.oauth

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header
import io.ktor.http.HttpHeaders

class OAuth2(private val token: String) : IOAuthBuilder {

    override fun buildRequest(): HttpRequestBuilder {
        val requestBuilder = HttpRequestBuilder()
        // The token is inserted unchanged after "Bearer ", with no trimming or encoding.
        requestBuilder.header(HttpHeaders.Authorization, "Bearer $token")

        return requestBuilder
    }
}
