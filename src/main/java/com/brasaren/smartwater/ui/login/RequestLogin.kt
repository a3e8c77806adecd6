/*
 * Gives same-module callers direct suspend access to the repository login, with no LiveData
 * involved.
 */
package com.brasaren.smartwater.ui.login

import com.brasaren.smartwater.base.data.remote.account.UserLoginRequest

suspend fun LoginViewModel.requestLogin(request: UserLoginRequest) = loginRepository.login(request)
