/*
 * Wraps a registration result as one non-null UserInfo named user.
 */
package com.brasaren.smartwater.base.data.remote.account

data class UserRegistrationResponse(
    val user: UserInfo
)
