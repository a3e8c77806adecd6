package com.brasaren.smartwater.base.data.remote.account

/**
 * Each scenario has its own nullable field, so callers must null-check every one. code defaults to
 * null.
 */
data class RegisterNewUserResponse(
    // Scenario 1: create user success
    val userRegistrationResponse: UserRegistrationResponse?,

    // Scenario 2: create user error
    val errorMessage: String?,
    // Scenario 3: send confirmation code success
    val userConfirmationCodeResponse: UserConfirmationCodeResponse?,
    val code: String? = null
)
