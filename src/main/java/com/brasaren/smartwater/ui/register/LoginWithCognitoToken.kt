/*
 * Logs in with a new ID token, using the JWT issuer with its scheme removed.
 */
package com.brasaren.smartwater.ui.register

import com.brasaren.smartwater.base.data.remote.account.JwtTokenResponse

suspend fun RegisterViewModel.loginWithCognitoToken(
    jwtData: JwtTokenResponse,
    newIdToken: String
): String? {
    val issuer = jwtData.iss?.removePrefix("https://") ?: return null
    return cognitoRepository.loginWithCognito(issuer, newIdToken)
}
