/*
 * Checks that urlEncodeString keeps only unreserved characters and writes é as its two UTF-8
 * bytes.
 */
package com.privibex.tweedle.lib

import kotlin.test.Test
import kotlin.test.assertEquals

class UrlEncodeTest {
    @Test
    fun `only unreserved characters stay`() {
        assertEquals("Az09-._~%20%2C%2A%C3%A9", "Az09-._~ ,*é".urlEncodeString())
    }
}
