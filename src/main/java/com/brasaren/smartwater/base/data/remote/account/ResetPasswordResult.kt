/*
 * Reset outcome: response on success, else error message with optional error body and code.
 */
package com.brasaren.smartwater.base.data.remote.account

data class ResetPasswordResult(
    // Scenario 1: success
    val resetPasswordResponse: ResetPasswordResponse?,

    // Scenario 2: error
    val errorMessage: String?,
    val errorResponse: ErrorResponse? = null,

    val code: String? = null
)
