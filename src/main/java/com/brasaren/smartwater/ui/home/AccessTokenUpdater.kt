package com.brasaren.smartwater.ui.home

/**
 * Keeps the view model's access token in sync with every non-null token received.
 */
class AccessTokenUpdater(private val model: HomeViewModel) : (String?) -> Unit {
    override fun invoke(accessToken: String?) {
        // A null token is ignored, so the last known token stays in place.
        if (accessToken == null) {
            return
        }
        model.accessToken = accessToken
    }
}
