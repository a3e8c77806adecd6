/*
 * Runs the password reset through the real screens from a launcher start, with accounts seeded in
 * the standIn that LauncherTest provides. The forgotPassword helper types the e-mail on the
 * sign-in screen before tapping the link. newPasswordWithTheMailedCodeSignsIn relies on that
 * address carrying over, since it taps reset without typing it again.
 */
package com.brasaren.smartwater.auth

import com.brasaren.smartwater.R
import com.brasaren.smartwater.start.LauncherTest
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** From the launcher: "forgot password", then the new password with the mailed code. */
@RunWith(RobolectricTestRunner::class)
class PasswordResetJobsTest : LauncherTest() {

    /** "Forgot password" on the sign-in screen with [email] typed there. */
    private fun forgotPassword(email: String): AuthScreens {
        val s = AuthScreens.launch()
        s.type(R.id.input_username, email)
        s.tap(R.id.tv_forgot_password)
        s.waitFor(R.id.forgotPasswordFragment)
        return s
    }

    @Test
    fun resetRequestRefusesAnUnknownEmailAndMailsACodeToAKnownOne() {
        val account = standIn.accounts.add("di@example.com", "Secret123", "Di", "Ou")
        val s = forgotPassword("nobody@example.com")
        s.tap(R.id.btn_reset_password)
        // The first request uses the unknown address typed on the sign-in screen, so the refusal
        // must show before the known address is typed.
        s.waitForText("Username/client id combination not found.")
        s.type(R.id.input_username, "di@example.com")
        s.tap(R.id.btn_reset_password)
        s.waitFor(R.id.resetNewPasswordFragment)
        // Only checks that a code was recorded; its value is used in the next test.
        assertNotNull(account.lastCodeSent)
    }

    @Test
    fun newPasswordWithTheMailedCodeSignsIn() {
        val account = standIn.accounts.add("ed@example.com", "Secret123", "Ed", "Ou")
        val s = forgotPassword("ed@example.com")
        s.tap(R.id.btn_reset_password)
        s.waitFor(R.id.resetNewPasswordFragment)
        // The new-password screen's submit button has the same btn_reset_password id.
        s.type(R.id.input_new_password, "Newpass123")
        s.tap(R.id.btn_reset_password)
        s.waitFor(R.id.registerVerificationCodeFragment)
        val code = account.lastCodeSent!!
        // A wrong code built from the mailed one: adding 1 modulo 1,000,000 and zero-padding to
        // six digits always differs from it. For example, 999999 gives 000000 and 012345 gives
        // 012346.
        s.type(R.id.input_one, String.format("%06d", (code.toInt() + 1) % 1_000_000))
        s.tap(R.id.btn_verify)
        s.waitForText("Invalid verification code")
        // Empties the code field so that the right code is typed into an empty field.
        s.tap(R.id.clear)
        s.type(R.id.input_one, code)
        s.tap(R.id.btn_verify)
        s.waitForMain()
    }
}
