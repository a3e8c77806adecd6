/*
 * Holds the non-null body of a successful call that has content.
 */
package com.brasaren.smartwater.base.api

data class ApiSuccessResponse<T>(val body: T) : ApiResponse<T>()
