/*
 * Wraps the personal-information lookup as a suspend function; the scope argument is unused, and
 * it returns the user repository's result for the constructor's access token.
 */
package com.brasaren.smartwater.ui

import com.brasaren.smartwater.base.data.Result
import com.brasaren.smartwater.base.data.remote.account.UserPersonalInformationResponse

import kotlinx.coroutines.CoroutineScope

class UserPersonalInfoRequest(private val model: MainViewModel, private val accessToken: String): suspend (CoroutineScope) -> Result<UserPersonalInformationResponse> {
    override suspend fun invoke(scope: CoroutineScope): Result<UserPersonalInformationResponse> {
        return model.userRepository.getUsersPersonalInformation(accessToken)
    }
}
