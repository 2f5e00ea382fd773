package com.cyrofen.base.base.kt

/**
 * The outcome of a suspend service call: Success with the answer's data, EmptySuccess for ret 0
 * without data, Failure for any other ret, Error when the call itself failed.
 */
sealed class Result<out T> {
    data class Success<T>(val data: T) : Result<T>()

    object EmptySuccess : Result<Nothing>()

    data class Failure(val ret: Int, val text: String?) : Result<Nothing>()

    data class Error(val exception: Throwable) : Result<Nothing>()
}
