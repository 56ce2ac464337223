package com.privibex.tweedle.lib.api

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import io.ktor.client.HttpClient
import io.ktor.client.engine.cio.CIO
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.get
import io.ktor.client.statement.bodyAsText
import io.ktor.http.Url

/**
 * The one HTTP client and the one Moshi that every call shares. An answer other than 2xx throws,
 * and so does a body that does not fit the type asked for.
 */
class TwitterClient private constructor() {
    @PublishedApi
    internal val httpClient = HttpClient(CIO) { expectSuccess = true }

    /**
     * Generated adapters serve the classes that have one; KotlinJsonAdapterFactory reads the rest.
     */
    val moshi: Moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()

    /**
     * Sends the builder as a GET. Where the system property twitter.api.url is set, the request
     * goes to its scheme, host and port instead, with the same path and query.
     */
    suspend inline fun <reified T> get(builder: HttpRequestBuilder): T {
        System.getProperty(API_URL_PROPERTY)?.let { Url(it) }?.let { target ->
            builder.url.protocol = target.protocol
            builder.url.host = target.host
            builder.url.port = target.port
        }
        val body = httpClient.get(builder).bodyAsText()
        return moshi.adapter(T::class.java).fromJson(body)!!
    }

    companion object {
        const val API_URL_PROPERTY = "twitter.api.url"

        private val client by lazy { TwitterClient() }

        fun getInstance(): TwitterClient = client
    }
}
