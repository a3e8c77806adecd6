package com.brasaren.smartwater.base.data.remote.flo

/**
 * token is the Firebase custom token; it may be missing from the body.
 */
data class FloFirebaseTokenResponse(
    val token: String?
)
