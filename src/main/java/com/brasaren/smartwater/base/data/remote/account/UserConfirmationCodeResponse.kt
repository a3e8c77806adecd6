/*
 * Wraps the single Token carried by a confirmation-code reply.
 */
package com.brasaren.smartwater.base.data.remote.account

data class UserConfirmationCodeResponse(
        val token: Token
)
