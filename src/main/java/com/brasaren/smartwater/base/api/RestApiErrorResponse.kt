/*
 * Holds the failure text from a thrown exception or a non-2xx reply.
 */
package com.brasaren.smartwater.base.api

data class RestApiErrorResponse<T>(
    val errorMessage:
    String
) : RestApiResponse<T>()
