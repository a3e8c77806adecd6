package com.brasaren.smartwater.auth

import com.brasaren.smartwater.base.utils.awaitValue
import com.brasaren.smartwater.base.utils.observeUntil
import com.brasaren.smartwater.standin.StandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Jobs 6-10: read the terms, register (names, e-mail and password), verify with the mailed code, resend it. */
@RunWith(RobolectricTestRunner::class)
class RegisterJobsTest {
    private val standIn = StandIn.start()
    private val graph = AuthGraph()
    private val vm = graph.register()

    @After
    fun tearDown() = standIn.shutdown()

    private fun fill(email: String = "bo@example.com") = vm.fields.apply {
        firstName = "Bo"; lastName = "Ek"; this.email = email; password = "Secret123"
    }

    @Test
    fun registerVerifyWithTheMailedCodeAndSignIn() {
        fill()
        vm.register("Europe/Paris")
        assertNotNull(vm.registrationResult.awaitValue().userRegistrationResponse)
        val account = standIn.accounts.find("bo@example.com")!!
        assertFalse(account.confirmed)
        assertEquals("Europe/Paris", account.locations[0].asJsonObject["timeZone"].asString)

        vm.confirm(account.lastCodeSent!!)
        assertNotNull(vm.registrationResult.awaitValue().userConfirmationCodeResponse)
        assertTrue(account.confirmed)

        vm.loginToApp("bo@example.com", "Secret123")
        assertEquals(account.id, vm.loginResponse.awaitValue().federatedIdentity)
    }

    @Test
    fun existingEmailAndWrongCodeAreRefused() {
        standIn.accounts.add("bo@example.com", "Secret123", "Bo", "Ek")
        fill()
        vm.register()
        assertTrue(vm.registrationResult.awaitValue().errorMessage!!.contains("already exists"))

        fill("cy@example.com")
        vm.register()
        vm.registrationResult.awaitValue()
        vm.confirm("x" + standIn.accounts.codeFor("cy@example.com"))
        assertTrue(vm.registrationResult.awaitValue().errorMessage!!.contains("Invalid verification code"))
    }

    @Test
    fun resendMailsANewCode() {
        fill()
        vm.register()
        vm.registrationResult.awaitValue()
        val first = standIn.accounts.codeFor("bo@example.com")
        vm.resend()
        assertNotNull(vm.resendCodeResult.awaitValue().userRegistrationResendCodeResponse)
        assertNotEquals(first, standIn.accounts.codeFor("bo@example.com"))
    }

    @Test
    fun formsEnableTheirButtonOnlyWhenValid() {
        vm.toEnableButtonForNamesFragment(" ", "Ek")
        assertFalse(vm.registerFormState.awaitValue().form2State!!.isDataValid)
        vm.toEnableButtonForEmailPasswordFragment("bo@example.com", "Secret123", isTermsAgreed = false)
        assertFalse(vm.registerFormState.awaitValue().form1State!!.isDataValid)
        vm.toEnableButtonForVerificationFragment("12345")
        assertNotNull(vm.registerFormState.awaitValue().form3State!!.codeError)
    }

    @Test
    fun termsScreenShowsTheCurrentTerms() {
        val terms = graph.terms().termsOfUse.observeUntil { it.isNotEmpty() }.first()
        assertEquals(standIn.terms.agreementId, terms.agreementId)
    }
}
