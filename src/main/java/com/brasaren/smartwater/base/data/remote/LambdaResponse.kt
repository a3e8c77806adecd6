/*
 * Typed body, optional error and status code; success means exactly 200 or 204.
 */
package com.brasaren.smartwater.base.data.remote

class LambdaResponse<T>(
    val body: T,
    val errorMessage: String?,
    val statusCode: Int
) {
    val isSuccessful: Boolean get() = statusCode == 200 || statusCode == 204
}
