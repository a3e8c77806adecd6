/*
 * Login outcome flags with an optional token and optional error text.
 */
package com.brasaren.smartwater.base.data.remote.account

data class UserCognitoResult(
    val isLoginSuccess: Boolean,
    val isSocialLogin: Boolean,
    val isAgreementAccepted: Boolean,
    val token: Token?,
    val error: String?
)
