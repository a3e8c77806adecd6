/*
 * Fetches the user for an access token via loginRepository.
 */
package com.brasaren.smartwater.ui.login

internal suspend fun LoginViewModel.checkUserInformationResult(accessToken: String) =
    loginRepository.getUser(accessToken = accessToken)
