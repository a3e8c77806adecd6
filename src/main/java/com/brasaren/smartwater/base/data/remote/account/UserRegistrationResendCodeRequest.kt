package com.brasaren.smartwater.base.data.remote.account

/**
 * Asks for the confirmation code to be sent again to username.
 */
data class UserRegistrationResendCodeRequest(
    val username: String
)
