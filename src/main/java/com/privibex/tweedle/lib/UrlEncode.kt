package com.privibex.tweedle.lib

/**
 * Percent-encodes the UTF-8 bytes as RFC 3986 asks: only A-Z, a-z, 0-9, '-', '.', '_' and '~'
 * stay as they are, and everything else, space included, becomes %XX.
 */
fun String.urlEncodeString(): String {
    val encoded = StringBuilder()
    for (byte in toByteArray(Charsets.UTF_8)) {
        val char = (byte.toInt() and 0xFF).toChar()
        if (char in 'A'..'Z' || char in 'a'..'z' || char in '0'..'9' || char in "-._~") {
            encoded.append(char)
        } else {
            encoded.append('%').append("%02X".format(char.code))
        }
    }
    return encoded.toString()
}
