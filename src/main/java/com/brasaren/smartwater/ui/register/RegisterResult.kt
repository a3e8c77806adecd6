package com.brasaren.smartwater.ui.register

import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUser

/**
 * Register result : success (Cognito user) or error details.
 */
data class RegisterResult(
    val success: CognitoUser? = null,
    val error: String? = null,
    val errorCode:Int? = null,
    val exception:Exception? = null,
)
