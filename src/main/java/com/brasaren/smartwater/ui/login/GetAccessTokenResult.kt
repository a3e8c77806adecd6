/*
 * Requests a fresh access token from loginRepository using a refresh-token request.
 */
package com.brasaren.smartwater.ui.login

import com.brasaren.smartwater.base.data.remote.account.RefreshTokenRequest

internal suspend fun LoginViewModel.getAccessTokenResult(request: RefreshTokenRequest) =
    loginRepository.getAccessToken(refreshTokenRequest = request)
