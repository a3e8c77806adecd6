/*
 * Starts a password reset for an email, with the code and new password fields null.
 */
package com.brasaren.smartwater.ui.register

import com.brasaren.smartwater.base.data.remote.account.ResetPasswordRequest

suspend fun RegisterViewModel.resendResetPassword(email: String) =
    registerRepository.resetForgotPassword(ResetPasswordRequest(email, null, null))
