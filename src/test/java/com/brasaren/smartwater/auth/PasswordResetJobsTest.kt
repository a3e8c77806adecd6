package com.brasaren.smartwater.auth

import com.brasaren.smartwater.base.utils.awaitValue
import com.brasaren.smartwater.standin.StandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Jobs 12 and 13: request a reset code, then set the new password with it (service and sign-in pool paths). */
@RunWith(RobolectricTestRunner::class)
class PasswordResetJobsTest {
    private val standIn = StandIn.start()
    private val account = standIn.accounts.add("di@example.com", "Secret123", "Di", "Ou")
    private val graph = AuthGraph()

    @After
    fun tearDown() = standIn.shutdown()

    @Test
    fun requestThenSetTheNewPasswordWithTheCodeAndSignIn() {
        val forgot = graph.forgotPassword()
        forgot.resetForgotPassword("di@example.com", null, null)
        assertNotNull(forgot.resetPasswordResult.awaitValue().resetPasswordResponse)

        val register = graph.register()
        register.forgotPasswordConfirmCode("di@example.com", "Newpass123", account.lastCodeSent!!)
        assertNotNull(register.resetPasswordResult.awaitValue().resetPasswordResponse)
        register.loginToApp("di@example.com", "Newpass123")
        assertEquals(account.id, register.loginResponse.awaitValue().federatedIdentity)
    }

    @Test
    fun unknownEmailAndWrongCodeAreReported() {
        val forgot = graph.forgotPassword()
        forgot.resetForgotPassword("nobody@example.com", null, null)
        val unknown = forgot.resetPasswordResult.awaitValue()
        assertNull(unknown.resetPasswordResponse)
        assertEquals("UserNotFoundException", unknown.code)

        forgot.resetForgotPassword("di@example.com", null, null)
        forgot.resetPasswordResult.awaitValue()
        val register = graph.register()
        register.forgotPasswordConfirmCode("di@example.com", "Newpass123", "x" + account.lastCodeSent)
        assertEquals("CodeMismatchException", register.resetPasswordResult.awaitValue().code)
    }

    @Test
    fun signInPoolResetSendsACodeAndConfirmsTheNewPassword() {
        val vm = graph.forgotPassword()
        vm.forgotPassword("di@example.com", null, null)
        assertNotNull(vm.codeResult.awaitValue().success)
        vm.confirmPassword("di@example.com", account.lastCodeSent!!, "Newpass123")
        val done = vm.codeResult.awaitValue()
        assertNotNull(done.error, done.success)
    }
}
