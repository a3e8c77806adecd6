/*
 * Turns a thrown error, a LambdaResponse or a Retrofit Response into one of three results: a
 * success with a body, an empty result, or an error with a message. Callers then branch on the
 * sealed type instead of on status codes.
 */
package com.brasaren.smartwater.base.api

import com.brasaren.smartwater.base.data.remote.LambdaResponse
import retrofit2.Response
import timber.log.Timber

sealed class ApiResponse<T> {

    companion object {
        fun <T> create(error: Throwable): ApiErrorResponse<T> {
            return ApiErrorResponse(error.message ?: "unknown error")
        }

        fun <T> create(response: LambdaResponse<T>): ApiResponse<T> {
            return if (response.isSuccessful) {
                val body = response.body
                // A successful 204 counts as empty even when a body object is present.
                if (body == null || response.statusCode == 204) ApiEmptyResponse()
                else ApiSuccessResponse(body)
            } else {
                Timber.e("body ${response.body}")
                Timber.e("errorMessage ${response.errorMessage}")
                Timber.e("statusCode: ${response.statusCode}")
                val msg = try {
                    // Prefers errorMessage and falls back to the body's toString, which gives
                    // "null" for a null body.
                    response.errorMessage ?: response.body.toString()
                } catch (e: Exception) {
                    Timber.e(e)
                    "An unexpected error occurred."
                }
                ApiErrorResponse(msg)
            }
        }

        fun <T> create(response: Response<T>): ApiResponse<T> {
            return if (response.isSuccessful) {
                val body = response.body()
                if (body == null || response.code() == 204) ApiEmptyResponse()
                else ApiSuccessResponse(body)
            } else {
                // The error body stream can be read only once, so its text is taken here a single
                // time.
                val errorMsg = response.errorBody()?.string()
                // Uses the error body text when it is non-empty, otherwise the HTTP status
                // message; for example, a 404 with an empty error body yields the status message.
                val msg = if (errorMsg.isNullOrEmpty()) response.message() else errorMsg
                ApiErrorResponse(msg ?: "unknown error")
            }
        }
    }
}
