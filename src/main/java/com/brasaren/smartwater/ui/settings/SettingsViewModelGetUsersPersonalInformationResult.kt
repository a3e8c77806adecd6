/*
 * Extension that fetches the user's personal information by passing the access token straight to
 * the view model's user repository and returning its Result unchanged.
 */
package com.brasaren.smartwater.ui.settings

import com.brasaren.smartwater.base.data.Result
import com.brasaren.smartwater.base.data.remote.account.UserPersonalInformationResponse

internal suspend fun SettingsViewModel.getUsersPersonalInformationResult(accessToken: String): Result<UserPersonalInformationResponse> =
    userRepository.getUsersPersonalInformation(accessToken)
