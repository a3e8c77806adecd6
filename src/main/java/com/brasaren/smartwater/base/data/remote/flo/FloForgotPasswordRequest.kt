package com.brasaren.smartwater.base.data.remote.flo

/**
 * Asks for a password reset mail for email.
 */
data class FloForgotPasswordRequest(
    val email: String
)
