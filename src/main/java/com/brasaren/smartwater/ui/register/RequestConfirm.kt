/*
 * Sends an email and its verification code to the repository for confirmation.
 */
package com.brasaren.smartwater.ui.register

suspend fun RegisterViewModel.requestConfirm(email: String, verificationCode: String) =
    registerRepository.confirm(email, verificationCode)
