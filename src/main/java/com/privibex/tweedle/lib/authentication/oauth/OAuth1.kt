package com.privibex.tweedle.lib.authentication.oauth

import com.privibex.tweedle.lib.urlEncodeString
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header
import io.ktor.http.HttpHeaders
import java.util.Base64
import java.util.UUID
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/**
 * OAuth 1.0a user context (RFC 5849, HMAC-SHA1). The method, the URL without its query and the
 * request's raw parameters must be set before buildRequest, as they are signed.
 */
class OAuth1(
    private val consumerKey: String,
    private val consumerSecret: String,
    private val accessToken: String,
    private val accessTokenSecret: String
) : IOAuthBuilder {
    private var httpMethod = "GET"
    private var url = ""
    private var parameters: Map<String, String> = mapOf()

    fun setHttpMethod(httpMethod: String) {
        this.httpMethod = httpMethod
    }

    fun setUrl(url: String) {
        this.url = url
    }

    fun setParameters(parameters: Map<String, String>) {
        this.parameters = parameters
    }

    /**
     * Each call signs with a new nonce and the current time.
     */
    override fun buildRequest(): HttpRequestBuilder {
        val oauthParameters = mapOf(
            "oauth_consumer_key" to consumerKey,
            "oauth_nonce" to UUID.randomUUID().toString().replace("-", ""),
            "oauth_signature_method" to "HMAC-SHA1",
            "oauth_timestamp" to (System.currentTimeMillis() / 1000).toString(),
            "oauth_token" to accessToken,
            "oauth_version" to "1.0"
        )
        val signature = sign(oauthParameters)
        val header = (oauthParameters + ("oauth_signature" to signature)).toSortedMap().entries
            .joinToString(", ") { (key, value) -> "${key.urlEncodeString()}=\"${value.urlEncodeString()}\"" }

        val requestBuilder = HttpRequestBuilder()
        requestBuilder.header(HttpHeaders.Authorization, "OAuth $header")
        return requestBuilder
    }

    /**
     * Base64 of HMAC-SHA1 over METHOD&enc(url)&enc(parameters), the parameters encoded, sorted by
     * name and then value, and joined as name=value pairs.
     */
    private fun sign(oauthParameters: Map<String, String>): String {
        val parameterString = (parameters.entries + oauthParameters.entries)
            .map { (key, value) -> key.urlEncodeString() to value.urlEncodeString() }
            .sortedWith(compareBy({ it.first }, { it.second }))
            .joinToString("&") { (key, value) -> "$key=$value" }
        val baseString = listOf(httpMethod.uppercase(), url.urlEncodeString(), parameterString.urlEncodeString())
            .joinToString("&")
        val signingKey = consumerSecret.urlEncodeString() + "&" + accessTokenSecret.urlEncodeString()

        val mac = Mac.getInstance("HmacSHA1")
        mac.init(SecretKeySpec(signingKey.toByteArray(Charsets.UTF_8), "HmacSHA1"))
        return Base64.getEncoder().encodeToString(mac.doFinal(baseString.toByteArray(Charsets.UTF_8)))
    }
}
