/*
 * Drives UserLookup through the shared TwitterClient against TwitterApiStub, which starts once per
 * class. The system property sends every request to the stub's localhost port, keeping the path
 * and query the client built. Each test unwraps the Response itself. The property is set only
 * after the stub starts and is cleared before it stops.
 */
package com.privibex.tweedle.lib.user

import com.privibex.tweedle.lib.api.Response
import com.privibex.tweedle.lib.api.TwitterClient
import com.privibex.tweedle.lib.authentication.oauth.OAuth1
import com.privibex.tweedle.lib.authentication.oauth.OAuth2
import io.ktor.client.plugins.ClientRequestException
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.AfterAll
import org.junit.jupiter.api.BeforeAll
import stubs.TwitterApiStub
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertIs

/**
 * Runs the look-ups against the in-process API stand-in, with its credentials from stubs/twitter.json.
 */
class UserLookupTest {
    /**
     * The token must equal the bearer_token the stub reads from its data file, or every test here
     * gets 401.
     */
    private val lookup = UserLookup(OAuth2("stub-bearer-token"))

    /**
     * assertIs fails the test on Response.Error, and otherwise returns the decoded payload.
     */
    private fun <T> success(response: Response<T>): T = assertIs<Response.Success<T>>(response).data

    @Test
    fun `one user by id, with the user fields asked for`() = runBlocking {
        // The outer success(...) gives the payload, and .data gives the user in it.
        val user = success(lookup.getUserById(1001, mapOf("user.fields" to "created_at,location,public_metrics"))).data

        assertEquals("ada", user.username)
        assertEquals("London", user.location)
        assertEquals("2010-12-10T09:00:00.000Z", user.created_at)
        assertEquals(1843, user.public_metrics?.followers_count)
        // The stub keeps only the fields asked for plus id, name and username, so an unrequested
        // description comes back absent.
        assertEquals(null, user.description)
    }

    @Test
    fun `users by ids, in the order asked`() = runBlocking {
        // The stub builds its data list in the order of the ids, so 1003 comes before 1001.
        val users = success(lookup.getUsersByIds(listOf(1003, 1001))).data

        assertEquals(listOf("GraceHopper", "ada"), users.map { it.username })
    }

    @Test
    fun `one user by username`() = runBlocking {
        assertEquals("1002", success(lookup.getUserByUsername("babbage")).data.id)
    }

    @Test
    fun `users by usernames, whatever their case`() = runBlocking {
        // The stub matches usernames ignoring case, so ADA finds ada.
        val users = success(lookup.getUsersByUsernames(listOf("ADA", "gracehopper"))).data

        assertEquals(listOf("1001", "1003"), users.map { it.id })
    }

    @Test
    fun `OAuth1 is accepted with the right secrets and refused with a wrong one`() = runBlocking {
        // The stub re-signs the request over the method, the path and all query parameters. It
        // accepts the header only if the key, the token and both secrets match its file.
        val signed = UserLookup(OAuth1("stub-consumer-key", "stub-consumer-secret", "1001-stub-access-token", "stub-access-token-secret"))
        val users = success(signed.getUsersByIds(listOf(1001, 1002), mapOf("user.fields" to "description,verified"))).data
        assertEquals(listOf(true, false), users.map { it.verified })

        val wrongSecret = UserLookup(OAuth1("stub-consumer-key", "stub-consumer-secret", "1001-stub-access-token", "wrong"))
        val error = assertIs<Response.Error>(wrongSecret.getUserByUsername("ada"))
        // Under expectSuccess the 401 is thrown as a ClientRequestException, which reaches the
        // test inside Response.Error.
        assertEquals(401, (error.exception as ClientRequestException).response.status.value)
    }

    @Test
    fun `a wrong token and an unknown user come back as errors`() = runBlocking {
        assertIs<Response.Error>(UserLookup(OAuth2("wrong")).getUserById(1001))
        // The stub answers 200 here with only an errors key, so this Error comes from the body,
        // not from the status.
        assertIs<Response.Error>(lookup.getUserById(4040))
        assertIs<Response.Error>(lookup.getUsersByUsernames(listOf("nobody")))
        // Without this, the lambda would return the last assertIs result; JUnit needs a test
        // method that returns void.
        Unit
    }

    companion object {
        /**
         * Port 0 lets the system pick a free port, which the stub's port property reads back.
         */
        private val stub = TwitterApiStub()

        @JvmStatic
        @BeforeAll
        fun start() {
            stub.start()
            // TwitterClient.get reads this property on every call, so it must be set before the
            // first request.
            System.setProperty(TwitterClient.API_URL_PROPERTY, "http://localhost:${stub.port}")
        }

        @JvmStatic
        @AfterAll
        fun stop() {
            // Cleared so that later users of the singleton client keep the host their request
            // builder had.
            System.clearProperty(TwitterClient.API_URL_PROPERTY)
            stub.stop()
        }
    }
}
