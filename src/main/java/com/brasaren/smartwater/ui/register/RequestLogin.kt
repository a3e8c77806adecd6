/*
 * Logs in with email and password, adding a fixed grant type and a null last field.
 */
package com.brasaren.smartwater.ui.register

import com.brasaren.smartwater.base.data.remote.account.UserLoginRequest

suspend fun RegisterViewModel.requestLogin(
    email: String,
    password: String,
) = registerRepository.login(UserLoginRequest(email, password, "client_credentials", null))
