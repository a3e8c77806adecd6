/*
 * Successful password reset reply, holding only where the code was delivered.
 */
package com.brasaren.smartwater.base.data.remote.account

data class ResetPasswordResponse(
    val codeDelivery: CodeDelivery
)
