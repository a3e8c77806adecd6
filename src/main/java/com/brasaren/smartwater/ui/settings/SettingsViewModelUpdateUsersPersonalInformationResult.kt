/*
 * Sends updated personal information to the user repository, pairing the caller's access token and
 * request with the view model's current federated identity.
 */
package com.brasaren.smartwater.ui.settings

import com.brasaren.smartwater.base.data.Result
import com.brasaren.smartwater.base.data.remote.account.UserPersonalInformationRequest
import com.brasaren.smartwater.base.data.remote.account.UserPersonalInformationResponse

internal suspend fun SettingsViewModel.updateUsersPersonalInformationResult(
    accessToken: String,
    request: UserPersonalInformationRequest
): Result<UserPersonalInformationResponse> {
    // The identity is read at call time; if federatedIdentity holds null, the !! throws
    // NullPointerException before any repository call is made.
    val identity = federatedIdentity.value!!
    return userRepository.updateUsersPersonalInformation(identity, accessToken, request)
}
