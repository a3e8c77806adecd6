/*
 * Reports the medium and destination a registration code was resent to.
 */
package com.brasaren.smartwater.base.data.remote.account

data class UserRegistrationResendCodeResponse(
    val deliveryMedium: String,
    val destination: String
)
