package com.brasaren.smartwater.ui.provisioning.flo

/**
 * A data class representing a response from a log in attempt.
 *
 */
data class LoginResponse(val result: Boolean)
