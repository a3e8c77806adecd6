package com.brasaren.smartwater.ui.login

/**
 * User details post authentication that is exposed to the UI
 */
data class LoggedInUserView(
    val username: String,
    val federatedIdentity: String,
    val externalProviderId: String
)
