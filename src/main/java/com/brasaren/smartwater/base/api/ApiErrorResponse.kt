/*
 * Carries the error text of a failed call, built by ApiResponse.create.
 */
package com.brasaren.smartwater.base.api

data class ApiErrorResponse<T>(val errorMessage: String) : ApiResponse<T>() {

}
