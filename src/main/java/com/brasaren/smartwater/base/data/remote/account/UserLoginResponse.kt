/*
 * Wraps the single Token carried by a login reply.
 */
package com.brasaren.smartwater.base.data.remote.account

data class UserLoginResponse(
        val token: Token
)
