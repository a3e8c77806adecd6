/*
 * Personal details in which first name and email are required and last name and phone number may
 * be null.
 */
package com.brasaren.smartwater.base.data.remote.account

data class UserPersonalInformationRequest(
        val firstName: String,
        val lastName: String?,
        val phoneNumber: String?,
        val email: String
)
