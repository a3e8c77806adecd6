package com.brasaren.smartwater.base.data

import com.brasaren.smartwater.base.data.remote.account.ErrorResponse
import com.google.gson.Gson

/**
 * A generic class that holds a value or the exception of a failed call.
 */
sealed class Result<out R> {

    data class Success<out T>(val data: T) : Result<T>()

    data class Error(val exception: Exception) : Result<Nothing>()

    override fun toString(): String {
        return when (this) {
            is Success<*> -> "Success[data=$data]"
            is Error -> "Error[exception=$exception]"
        }
    }
}

/**
 * Reads the service's error body carried as the exception message. A message that is not such a
 * body becomes the error text, with an empty code.
 */
fun Result.Error.toErrorBody(): ErrorResponse {
    val message = exception.message.orEmpty()
    val parsed = try {
        Gson().fromJson(message, ErrorResponse::class.java)
    } catch (e: Exception) {
        null
    }
    return if (parsed?.error != null) {
        ErrorResponse(parsed.error, parsed.code ?: "")
    } else {
        ErrorResponse(message, "")
    }
}
