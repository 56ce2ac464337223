package com.privibex.tweedle.lib.api

/**
 * The outcome of one call: the decoded payload, or the exception that ended it.
 */
sealed class Response<out T> {
    data class Success<out T>(val data: T) : Response<T>()

    data class Error(val exception: Exception) : Response<Nothing>()
}
