package com.privibex.tweedle.lib.authentication.oauth

import io.ktor.client.request.HttpRequestBuilder

/**
 * Builds a request that carries its authentication; the caller sets the URL afterwards.
 */
interface IOAuthBuilder {
    fun buildRequest(): HttpRequestBuilder
}
