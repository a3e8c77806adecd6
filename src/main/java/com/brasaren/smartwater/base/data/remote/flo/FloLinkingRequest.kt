package com.brasaren.smartwater.base.data.remote.flo

/**
 * The Flo account credentials to link to the signed-in user.
 */
data class FloLinkingRequest(
    val email: String,
    val password: String
)
