/*
 * Finishes a password reset, sending email, code and new password through the same call as the
 * resend.
 */
package com.brasaren.smartwater.ui.register

import com.brasaren.smartwater.base.data.remote.account.ResetPasswordRequest

suspend fun RegisterViewModel.resetPasswordWithCode(
    email: String,
    verificationCode: String,
    newPassword: String
) = registerRepository.resetForgotPassword(ResetPasswordRequest(email, verificationCode, newPassword))
