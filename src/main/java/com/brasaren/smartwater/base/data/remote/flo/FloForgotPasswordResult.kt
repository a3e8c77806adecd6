/*
 * Carries a forgot-password outcome: a success flag, optional error text, a parsed error response
 * and a code.
 */
package com.brasaren.smartwater.base.data.remote.flo

import com.brasaren.smartwater.base.data.remote.account.ErrorResponse

data class FloForgotPasswordResult(
    val success: Boolean,
    val errorMessage: String?,
    val errorResponse: ErrorResponse? = null,
    val code: String? = null
)
