/*
 * Walks the registration flow through the real screens from a launcher start, then checks what the
 * standIn holds afterwards. toEmailStep fills the names step, and toCodeStep builds on it up to
 * the code screen, so each test starts at the step it checks. The standIn account for the typed
 * e-mail exists only once Create account has been tapped.
 */
package com.brasaren.smartwater.auth

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import com.brasaren.smartwater.R
import com.brasaren.smartwater.start.AppHost
import com.brasaren.smartwater.start.LauncherTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** From the launcher: register (names, e-mail and password), the mailed code, support. */
@RunWith(RobolectricTestRunner::class)
class RegisterJobsTest : LauncherTest() {
    /**
     * Used to format string resources into the exact text the screens show, and for its package
     * manager.
     */
    private val app = RuntimeEnvironment.getApplication()

    /** "Create account" on the sign-in screen, then the names step. */
    private fun toEmailStep(): AuthScreens {
        val s = AuthScreens.launch()
        s.tap(R.id.new_user_create_account_line)
        s.waitFor(R.id.registerFirstAndLastNameFragment)
        s.type(R.id.input_first_name, "Bo")
        s.type(R.id.input_last_name, "Ek")
        s.tap(R.id.btn_continue)
        s.waitFor(R.id.registerEmailAndPasswordFragment)
        return s
    }

    /** Registers [email] and waits for the screen that asks for the mailed code. */
    private fun toCodeStep(email: String): AuthScreens {
        val s = toEmailStep()
        s.type(R.id.input_email_address, email)
        s.type(R.id.input_password, "Secret123")
        // The terms box must be ticked before Create account is tapped, because tap asserts that
        // the button is enabled.
        s.tap(R.id.terms_checkbox)
        s.tap(R.id.btn_create_account)
        s.waitFor(R.id.registerVerificationCodeFragment)
        return s
    }

    @Test
    fun namesStepNeedsBothNamesBeforeItContinues() {
        val s = AuthScreens.launch()
        s.tap(R.id.new_user_create_account_line)
        s.waitFor(R.id.registerFirstAndLastNameFragment)
        s.type(R.id.input_first_name, "Bo")
        // A blank last name counts as missing, so Continue is checked as disabled before the real
        // name is typed.
        s.type(R.id.input_last_name, " ")
        assertFalse(s.enabled(R.id.btn_continue))
        s.type(R.id.input_last_name, "Ek")
        s.tap(R.id.btn_continue)
        s.waitFor(R.id.registerEmailAndPasswordFragment)
    }

    @Test
    fun emailStepRefusesAShortPasswordThenRegistersTheAccount() {
        val s = toEmailStep()
        s.type(R.id.input_email_address, "bo@example.com")
        // Four characters are too short, even with the e-mail and terms in place. The button state
        // is read rather than tapped, since tap fails on a disabled view.
        s.type(R.id.input_password, "Sec1")
        s.tap(R.id.terms_checkbox)
        assertFalse(s.enabled(R.id.btn_create_account))
        s.type(R.id.input_password, "Secret123")
        s.tap(R.id.btn_create_account)
        s.waitFor(R.id.registerVerificationCodeFragment)
        // The code screen names the e-mail the code went to, formatted from the same string
        // resource.
        s.waitForText(app.getString(R.string.verification_code_sent_to_verify_account, "bo@example.com"))
        val account = standIn.accounts.find("bo@example.com")!!
        assertEquals("Bo Ek", "${account.firstName} ${account.lastName}")
        // Registering leaves the account unconfirmed until the mailed code is entered.
        assertFalse(account.confirmed)
    }

    @Test
    fun emailStepRefusesAnEmailThatHasAnAccount() {
        standIn.accounts.add("taken@example.com", "Secret123", "Ta", "Ken")
        val s = toEmailStep()
        s.type(R.id.input_email_address, "taken@example.com")
        s.type(R.id.input_password, "Secret123")
        s.tap(R.id.terms_checkbox)
        s.tap(R.id.btn_create_account)
        // Matches only part of the shown error, so any message containing these words passes.
        s.waitForText("already exists")
    }

    @Test
    fun mailedCodeVerifiesTheAccountAndSignsIn() {
        val s = toCodeStep("cy@example.com")
        val account = standIn.accounts.find("cy@example.com")!!
        // The code the standIn recorded when the account was registered.
        val code = account.lastCodeSent!!
        // One more than the mailed code, wrapped and padded to six digits, so it is always wrong.
        s.type(R.id.input_one, String.format("%06d", (code.toInt() + 1) % 1_000_000))
        s.tap(R.id.btn_verify)
        s.waitForText("Invalid verification code")
        s.tap(R.id.clear)
        s.type(R.id.input_one, code)
        s.tap(R.id.btn_verify)
        s.waitForMain()
        // The correct code both signs in and marks the account confirmed.
        assertTrue(account.confirmed)
    }

    @Test
    fun resendMailsANewCode() {
        val s = toCodeStep("di@example.com")
        // Read before resend is tapped, so it can be compared with the code issued afterwards.
        val first = standIn.accounts.codeFor("di@example.com")
        s.tap(R.id.resend)
        // Waiting for the success sheet makes the second read happen after the resend.
        s.waitFor(R.id.verificationCodeSuccessBottomModal)
        assertNotEquals(first, standIn.accounts.codeFor("di@example.com"))
    }

    @Test
    fun supportNumberOnTheCodeScreenOpensTheDialer() {
        // Registers a dialer activity with an ACTION_DIAL filter for tel data, so a dial intent
        // has an activity to resolve to.
        val dialer = ComponentName("com.android.dialer", "com.android.dialer.DialtactsActivity")
        shadowOf(app.packageManager).addActivityIfNotPresent(dialer)
        shadowOf(app.packageManager).addIntentFilterForActivity(dialer, IntentFilter(Intent.ACTION_DIAL).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            addDataScheme("tel")
        })
        val s = toCodeStep("ed@example.com")
        // The support text is scrolled into view and checked as reachable before its link is
        // clicked.
        val support = s.shown<TextView>(R.id.customer_support_text).also { AppHost.reachable(it) }
        (support.text as Spanned).getSpans(0, support.text.length, ClickableSpan::class.java).single().onClick(support)
        // Takes from the activity's shadow the intent that the click started.
        val dial = shadowOf(s.auth).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:1–800–555–0100", dial.data.toString())
    }
}
