/*
 * Looks up users through the Twitter v2 user endpoints and wraps each result in Response. Every
 * method follows one path: it copies the caller's parameters into a HashMap and, when the builder
 * is OAuth1, hands it the method, the bare URL and those parameters. It then appends the
 * parameters as a query string, calls buildRequest, sets the full URL and sends a GET through the
 * shared client. Any exception on that path becomes Response.Error instead of being thrown.
 */
package com.privibex.tweedle.lib.user

import com.privibex.tweedle.lib.api.Response
import com.privibex.tweedle.lib.api.TwitterClient
import com.privibex.tweedle.lib.authentication.oauth.IOAuthBuilder
import com.privibex.tweedle.lib.authentication.oauth.OAuth1
import com.privibex.tweedle.lib.dtos.user.Payload
import com.privibex.tweedle.lib.dtos.user.UserPayload
import com.privibex.tweedle.lib.urlEncodeString

import io.ktor.client.request.url
import io.ktor.http.URLBuilder

/**
 * One IOAuthBuilder serves every call; when it is OAuth1, each call overwrites its method, URL and
 * parameters before buildRequest.
 */
class UserLookup(private val oAuthBuilder: IOAuthBuilder) {
    /**
     * Fetched once per UserLookup and reused by all four lookups.
     */
    private val _client = TwitterClient.getInstance()

    /**
     * Returns a variety of information about the user specified by the requested ID.
     */
    suspend fun getUserById(
        userId: Long,
        additionalParameters: Map<String, String> = mapOf()
    ): Response<UserPayload> {
        // The try covers URL building, request building and the network call, so a failure in any
        // of them returns Response.Error carrying the exception.
        return try {
            val urlBuilder = StringBuilder()
            // The base URL is kept without a query because OAuth1 receives it bare, with the
            // parameters passed separately.
            val url = "https://api.twitter.com/2/users/${userId}"
            urlBuilder.append(url)

            // Because this is a HashMap, the query order follows hash order and not the order of
            // the caller's map.
            val parameters = HashMap<String, String>()
            for ((key, value) in additionalParameters) {
                parameters[key] = value
            }

            // These setters must run before buildRequest at the end of the method, since the
            // signing builder reads them there; other builder types skip this step.
            if (oAuthBuilder is OAuth1) {
                oAuthBuilder.setHttpMethod("GET")
                oAuthBuilder.setUrl(url)
                oAuthBuilder.setParameters(parameters)
            }

            if (parameters.isNotEmpty()) {
                urlBuilder.append("?")
                for ((index, entry) in parameters.entries.withIndex()) {
                    // Only values are URL-encoded; keys are appended as given.
                    urlBuilder.append(entry.key + "=" + entry.value.urlEncodeString())
                    // With 3 entries the indexes are 0, 1 and 2, so "&" follows only the first
                    // two, giving a=1&b=2&c=3.
                    if (index < parameters.size - 1) {
                        urlBuilder.append("&")
                    }
                }
            }

            val builder = oAuthBuilder.buildRequest()
            // The full URL, query included, is parsed by Ktor's URLBuilder and set on the request
            // that buildRequest returned.
            builder.url(URLBuilder(urlBuilder.toString()).build())
            // The response body is read as UserPayload; a failed call throws into the catch below.
            val payload = _client.get<UserPayload>(builder)
            Response.Success(payload)
        } catch (e: Exception) {
            Response.Error(exception = e)
        }
    }

    /**
     * Returns a variety of information about the users specified by the requested IDs.
     */
    suspend fun getUsersByIds(
        userIds: List<Long>,
        additionalParameters: Map<String, String> = mapOf()
    ): Response<Payload> {
        return try {
            val urlBuilder = StringBuilder()
            val url = "https://api.twitter.com/2/users"
            urlBuilder.append(url)

            val parameters = HashMap<String, String>()
            // With more than 100 ids, only the first 100 are kept. For example, of 101 ids the last
            // one is not sent.
            parameters["ids"] = userIds.take(100).joinToString(separator = ",")
            // Caller keys are copied after "ids", so a caller "ids" entry replaces the joined
            // list.
            for ((key, value) in additionalParameters) {
                parameters[key] = value
            }

            if (oAuthBuilder is OAuth1) {
                oAuthBuilder.setHttpMethod("GET")
                oAuthBuilder.setUrl(url)
                oAuthBuilder.setParameters(parameters)
            }

            // The "?" is always added because "ids" is always present; an empty list still sends
            // "ids=".
            urlBuilder.append("?")
            for ((index, entry) in parameters.entries.withIndex()) {
                urlBuilder.append(entry.key + "=" + entry.value.urlEncodeString())
                if (index < parameters.size - 1) {
                    urlBuilder.append("&")
                }
            }

            val builder = oAuthBuilder.buildRequest()
            builder.url(URLBuilder(urlBuilder.toString()).build())
            val users = _client.get<Payload>(builder)
            Response.Success(users)
        } catch (e: Exception) {
            Response.Error(exception = e)
        }
    }

    /**
     * Returns a variety of information about the user specified by the requested username.
     */
    suspend fun getUserByUsername(
        username: String,
        additionalParameters: Map<String, String> = mapOf()
    ): Response<UserPayload> {
        return try {
            val urlBuilder = StringBuilder()
            // The username goes into the path as given; only query values are encoded.
            val url = "https://api.twitter.com/2/users/by/username/${username}"
            urlBuilder.append(url)

            val parameters = HashMap<String, String>()
            for ((key, value) in additionalParameters) {
                parameters[key] = value
            }

            if (oAuthBuilder is OAuth1) {
                oAuthBuilder.setHttpMethod("GET")
                oAuthBuilder.setUrl(url)
                oAuthBuilder.setParameters(parameters)
            }

            if (parameters.isNotEmpty()) {
                urlBuilder.append("?")
                for ((index, entry) in parameters.entries.withIndex()) {
                    urlBuilder.append(entry.key + "=" + entry.value.urlEncodeString())
                    if (index < parameters.size - 1) {
                        urlBuilder.append("&")
                    }
                }
            }

            val builder = oAuthBuilder.buildRequest()
            builder.url(URLBuilder(urlBuilder.toString()).build())
            val user = _client.get<UserPayload>(builder)
            Response.Success(user)
        } catch (e: Exception) {
            Response.Error(exception = e)
        }
    }

    /**
     * Returns a variety of information about the users specified by the requested usernames.
     */
    suspend fun getUsersByUsernames(
        usernames: List<String>,
        additionalParameters: Map<String, String> = mapOf()
    ): Response<Payload> {
        return try {
            val urlBuilder = StringBuilder()
            // Names are passed in the query, not the path, unlike the single-name lookup.
            val url = "https://api.twitter.com/2/users/by"
            urlBuilder.append(url)

            val parameters = HashMap<String, String>()
            // With more than 100 names, only the first 100 are kept. A caller "usernames" key added
            // below replaces this value.
            parameters["usernames"] = usernames.take(100).joinToString(separator = ",")
            for ((key, value) in additionalParameters) {
                parameters[key] = value
            }

            if (oAuthBuilder is OAuth1) {
                oAuthBuilder.setHttpMethod("GET")
                oAuthBuilder.setUrl(url)
                oAuthBuilder.setParameters(parameters)
            }

            // As with ids, "usernames" is always present, so the query is never empty.
            urlBuilder.append("?")
            for ((index, entry) in parameters.entries.withIndex()) {
                urlBuilder.append(entry.key + "=" + entry.value.urlEncodeString())
                if (index < parameters.size - 1) {
                    urlBuilder.append("&")
                }
            }

            val builder = oAuthBuilder.buildRequest()
            builder.url(URLBuilder(urlBuilder.toString()).build())
            // The response body is read as Payload, the same type the id-list lookup returns.
            val users = _client.get<Payload>(builder)
            Response.Success(users)
        } catch (e: Exception) {
            Response.Error(exception = e)
        }
    }
}
