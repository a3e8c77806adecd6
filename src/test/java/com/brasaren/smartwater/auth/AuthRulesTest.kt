/*
 * Checks the auth view models from AuthGraph without any screen. Each test calls a view model
 * method, then reads the LiveData that method feeds. The standIn is started when each test
 * instance is built and shut down after each test, so accounts and codes never carry from one test
 * to another.
 */
package com.brasaren.smartwater.auth

import com.brasaren.smartwater.base.utils.awaitValue
import com.brasaren.smartwater.base.utils.observeUntil
import com.brasaren.smartwater.standin.StandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The form rules of the registration screens, the terms, and the sign-in pool's reset the settings' change-password screen uses. */
@RunWith(RobolectricTestRunner::class)
class AuthRulesTest {
    private val standIn = StandIn.start()
    private val graph = AuthGraph()

    @After
    fun tearDown() = standIn.shutdown()

    @Test
    fun formsEnableTheirButtonOnlyWhenValid() {
        val vm = graph.register()
        // A blank first name is enough to keep form2State invalid, even with a last name typed.
        vm.toEnableButtonForNamesFragment(" ", "Ek")
        assertFalse(vm.registerFormState.awaitValue().form2State!!.isDataValid)
        // A valid e-mail and password still leave form1State invalid while the terms are not
        // agreed.
        vm.toEnableButtonForEmailPasswordFragment("bo@example.com", "Secret123", isTermsAgreed = false)
        assertFalse(vm.registerFormState.awaitValue().form1State!!.isDataValid)
        // Five digits give form3State a code error.
        vm.toEnableButtonForVerificationFragment("12345")
        assertNotNull(vm.registerFormState.awaitValue().form3State!!.codeError)
    }

    /** The terms screen's WebView needs a WebView APK's darkening feature, which Robolectric's WebView lacks. */
    @Test
    fun termsScreenShowsTheCurrentTerms() {
        // Waits until the terms list is filled, because the first value observed can be empty.
        val terms = graph.terms().termsOfUse.observeUntil { it.isNotEmpty() }.first()
        assertEquals(standIn.terms.agreementId, terms.agreementId)
    }

    @Test
    fun signInPoolResetSendsACodeAndConfirmsTheNewPassword() {
        val account = standIn.accounts.add("di@example.com", "Secret123", "Di", "Ou")
        val vm = graph.forgotPassword()
        vm.forgotPassword("di@example.com", null, null)
        assertNotNull(vm.codeResult.awaitValue().success)
        // The code passed in is the one the standIn recorded for the account during the
        // forgotPassword call above, so that call must come first.
        vm.confirmPassword("di@example.com", account.lastCodeSent!!, "Newpass123")
        val done = vm.codeResult.awaitValue()
        // Asserts that success is set; done.error is only the failure message, so a failed confirm
        // reports its error text.
        assertNotNull(done.error, done.success)
    }
}
