/*
 * Holds a login outcome as nullable fields, each defaulting to null: token response, federated
 * identity, error message, error response.
 */
package com.brasaren.smartwater.ui.login

import com.brasaren.smartwater.base.data.remote.account.ErrorResponse
import com.brasaren.smartwater.base.data.remote.account.JwtTokenResponse

data class LoginResult(
    val success: JwtTokenResponse? = null,
    val federatedIdentity: String? = null,
    val error: String? = null,
    val errorResponse: ErrorResponse? = null
)
