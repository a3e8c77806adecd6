/*
 * Sends a token and the view model's access token to the repository's add-token call, then
 * observes the returned result forever and logs success or error.
 */
package com.brasaren.smartwater.ui

import com.brasaren.smartwater.base.data.Resource
import com.brasaren.smartwater.base.data.Status

import timber.log.Timber

class TokenRegistrationHandler(private val model: MainViewModel): (String) -> Unit {
    override fun invoke(token: String) {
        val result = model.mainRepository.addToken(token, model.accessToken)
        result.observeForever { registerTokenResponse: Resource<String> ->
            when (registerTokenResponse.status) {
                Status.SUCCESS -> Timber.d("success registering token")
                Status.ERROR -> Timber.d("Error registering token")
                // Loading updates are ignored.
                Status.LOADING -> {}
            }
        }
    }
}
