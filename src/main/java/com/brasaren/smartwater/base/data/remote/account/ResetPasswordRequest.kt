/*
 * Username plus optional confirmation code and new password for a password reset.
 */
package com.brasaren.smartwater.base.data.remote.account

data class ResetPasswordRequest(
    val username: String,
    val confirmationCode: String?,
    val password: String?
)
