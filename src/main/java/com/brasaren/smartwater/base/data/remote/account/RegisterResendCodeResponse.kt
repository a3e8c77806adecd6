package com.brasaren.smartwater.base.data.remote.account

/**
 * Success and error share one nullable pair. Nothing here stops both being null at once.
 */
data class RegisterResendCodeResponse(
    // Scenario 1: send confirmation code success
    val userRegistrationResendCodeResponse: UserRegistrationResendCodeResponse?,

    // Scenario 2: send confirmation code error
    val errorMessage: String?
)
