/*
 * Holds the claims of a decoded JWT payload, using Gson's SerializedName to map claim keys such as
 * custom:firstName, cognito:username and email_verified onto Kotlin properties.
 */
package com.brasaren.smartwater.base.data.remote.account

import com.google.gson.annotations.SerializedName

/**
 * Only sub, emailVerified, lastName, firstName and email are declared non-null; every other claim
 * is nullable, so it may be missing from the payload.
 */
data class JwtTokenResponse(
    val sub: String,
    @SerializedName("email_verified") val emailVerified: Boolean,
    @SerializedName("custom:lastName") val lastName: String,
    val iss: String?,
    @SerializedName("phone_number_verified") val phoneNumberVerified: Boolean?,
    @SerializedName("cognito:username") val cognitoUserName: String?,
    val aud: String?,
    @SerializedName("custom:legacyId") val customLegacyId: String?,
    @SerializedName("event_id") val eventId: String?,
    @SerializedName("custom:firstName") val firstName: String,
    @SerializedName("token_use") val tokenUse: String?,
    @SerializedName("auth_time") val authTime: Int?,
    @SerializedName("phone_number") val phoneNumber: String?,
    val exp: String?,
    val iat: String?,
    val email: String
)
