/*
 * Asks the repository to resend the registration code to the given email and returns its result
 * unchanged.
 */
package com.brasaren.smartwater.ui.register

import com.brasaren.smartwater.base.data.Result
import com.brasaren.smartwater.base.data.remote.account.UserRegistrationResendCodeResponse

suspend fun RegisterViewModel.resendCodeResult(email: String): Result<UserRegistrationResendCodeResponse> {
    return registerRepository.resend(email)
}
