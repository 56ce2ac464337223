/*
 * Decodes user payloads with the shared Moshi. It covers one success and one payload the decoder
 * must refuse.
 */
package com.privibex.tweedle.lib.dtos.user

import com.privibex.tweedle.lib.api.TwitterClient
import com.privibex.tweedle.lib.dtos.user.likes.LikingUserPayload
import com.squareup.moshi.JsonDataException
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith

class UserDtoJsonTest {
    private val moshi = TwitterClient.getInstance().moshi

    @Test
    fun `liking users decode with their meta`() {
        // Each likes Data entry needs id, name and username, and all three are given.
        val json = """{"data": [{"id": "1", "name": "Ann", "username": "ann"}], "meta": {"result_count": 1}}"""
        val payload = moshi.adapter(LikingUserPayload::class.java).fromJson(json)!!

        assertEquals("ann", payload.data.single().username)
        assertEquals(1, payload.meta?.result_count)
    }

    @Test
    fun `a user payload without data fails`() {
        // With no data key, decoding must throw JsonDataException instead of producing a payload.
        assertFailsWith<JsonDataException> {
            moshi.adapter(UserPayload::class.java).fromJson("""{"errors": [{"value": "x"}]}""")
        }
    }
}
