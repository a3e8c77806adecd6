/*
 * Refreshes the access token and publishes the outcome through _refreshTokenResponse. The request
 * runs on the IO dispatcher. On success the new tokens are stored and a Cognito login is made from
 * the decoded JWT before publishing. On failure an error message is published.
 */
package com.brasaren.smartwater.ui.login

import com.google.gson.Gson
import com.brasaren.smartwater.base.data.Result
import com.brasaren.smartwater.base.data.remote.account.ErrorResponse
import com.brasaren.smartwater.base.data.remote.account.RefreshTokenRequest
import com.brasaren.smartwater.base.utils.CLIENT_ID

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import timber.log.Timber

suspend fun LoginViewModel.refreshAccessToken(isCognitoToken: Boolean, refreshToken: String) {
    if (isCognitoToken) {
        // Saved before the request, so it stays stored even if the refresh fails.
        credentialsUtil.saveCognitoRefreshToken(token = refreshToken)
    }

    val request = RefreshTokenRequest("refresh_token", CLIENT_ID, refreshToken)

    when (val result = withContext(Dispatchers.IO) { getAccessTokenResult(request = request) }) {
        is Result.Error -> {
            Timber.e("LoginViewModel------ Refresh Token Failure: ${result.exception}")

            // The exception message may be a JSON error body; if parsing fails, the raw message is
            // published instead.
            try {
                val errorResponse: ErrorResponse = Gson().fromJson(
                    result.exception.localizedMessage,
                    ErrorResponse::class.java
                )
                _refreshTokenResponse.value =
                    RefreshTokenResult(null, errorResponse.error)
            } catch (exception: Exception) {
                _refreshTokenResponse.value =
                    RefreshTokenResult(null, result.exception.message.toString())
            }
        }
        is Result.Success -> {
            val token = result.data.token
            credentialsUtil.storeTokenValues(token)

            val jwtResponse = getJwtResponse(idToken = token.idToken)
            // When the ID token yields no JWT response, nothing is published and observers get no
            // result.
            if (jwtResponse != null) {
                Timber.d("Access Result: $jwtResponse")
                credentialsUtil.loginWithCognito(
                    idToken = token.idToken,
                    jwtResponse = jwtResponse
                )

                Timber.d("LoginViewModel------ Refresh Token Success ${isSocialLogin()}")
                _refreshTokenResponse.value = RefreshTokenResult(result.data, null)
            }
        }
        else -> Unit
    }
}
