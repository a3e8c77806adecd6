/*
 * Carries a user's profile from a remote response: id, status and dates as strings, verification
 * flags, optional name and contact fields, and a nested Account.
 */
package com.brasaren.smartwater.base.data.remote.account

data class UserPersonalInformationResponse(
    val status: String,
    val enabled: Boolean,
    val createDate: String,
    val updateDate: String,
    val id: String,
    val legacyId: String?,
    val identityProvider: String?,
    val emailVerified: Boolean,
    val firstName: String?,
    val lastName: String?,
    val phoneNumber: String?,
    val email: String?,
    val account: Account
)
