package com.brasaren.smartwater.ui.migration

/**
 * Login error codes found under ErrorKeys.CODE in the login result map.
 */
enum class LoginError(val errorCode: String) {
    NotAuthorizedException("NotAuthorizedException"),
    UserNotConfirmedException("UserNotConfirmedException"),
    ELEVEN_RETRIES_EXCEEDED_EXCEPTION("ElevenRetriesExceededException"),
}
