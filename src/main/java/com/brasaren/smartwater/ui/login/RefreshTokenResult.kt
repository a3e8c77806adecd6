package com.brasaren.smartwater.ui.login

import com.brasaren.smartwater.base.data.remote.account.UserLoginResponse

/**
 * Token refresh result: the login response on success, or an error message.
 */
data class RefreshTokenResult(
    val success: UserLoginResponse? = null,
    val error: String? = null
)
