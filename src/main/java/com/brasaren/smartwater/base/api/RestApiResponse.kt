/*
 * Turns a Retrofit reply or a thrown error into one of three results: a success carrying the body
 * and its links, an empty result, or an error carrying a message.
 */
package com.brasaren.smartwater.base.api

import retrofit2.Response

/**
 * Common class used by API responses.
 */
sealed class RestApiResponse<T> {
    companion object {
        /**
         * An exception whose message is null becomes the text unknown error.
         */
        fun <T> create(error: Throwable): RestApiErrorResponse<T> {
            return RestApiErrorResponse(
                errorMessage = error.message ?: "unknown error"
            )
        }

        fun <T> create(response: Response<T>): RestApiResponse<T> {
            return if (response.isSuccessful) {
                val body = response.body()
                if (body == null || response.code() == 204) {
                    RestApiEmptyResponse<T>()
                } else {
                    val linkHeader = response.headers().get("link")
                    RestApiSuccessResponse(
                        body = body,
                        linkHeader = linkHeader
                    )
                }
            } else {
                // string() reads the error stream, which can be consumed only once. For example, a
                // 404 reply with an empty error body and the status message Not Found yields
                // RestApiErrorResponse("Not Found").
                val msg = response.errorBody()?.string()
                val errorMsg = if (msg.isNullOrEmpty()) {
                    response.message()
                } else {
                    msg
                }
                RestApiErrorResponse(errorMsg ?: "unknown error")
            }
        }
    }
}
