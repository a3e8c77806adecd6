/*
 * Builds a registration request from the view model's form fields and the given locations, then
 * returns the repository's result unchanged.
 */
package com.brasaren.smartwater.ui.register

import com.brasaren.smartwater.base.data.Result
import com.brasaren.smartwater.base.data.remote.UserLocation
import com.brasaren.smartwater.base.data.remote.UserRegistrationRequest
import com.brasaren.smartwater.base.data.remote.account.UserRegistrationResponse

/**
 * Throws NullPointerException if the email, password, first name or last name field is still null.
 */
suspend fun RegisterViewModel.registerUserResult(
    locationList: List<UserLocation>
): Result<UserRegistrationResponse> = registerRepository.registerUser(
    UserRegistrationRequest(
        fields.email!!,
        null,
        fields.password!!,
        fields.firstName!!,
        null,
        fields.lastName!!,
        locationList
    ),
)
