/*
 * Holds an email address and a confirmation code together as one immutable value.
 */
package com.brasaren.smartwater.base.data.remote.account

data class UserConfirmationCodeRequest(
        val email: String,
        val confirmationCode: String
)
