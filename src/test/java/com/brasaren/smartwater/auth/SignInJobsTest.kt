package com.brasaren.smartwater.auth

import com.brasaren.smartwater.base.extensions.getAccessToken
import com.brasaren.smartwater.base.extensions.getRefreshToken
import com.brasaren.smartwater.base.utils.awaitValue
import com.brasaren.smartwater.standin.StandIn
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Jobs 1, 3, 4 and 5: sign in with e-mail and password or the hosted social page, and the splash's session check. */
@RunWith(RobolectricTestRunner::class)
class SignInJobsTest {
    private val standIn = StandIn.start()
    private val account = standIn.accounts.add("ann@example.com", "Secret123", "Ann", "Lee")
    private val graph = AuthGraph()
    private val vm = graph.login()

    @After
    fun tearDown() = standIn.shutdown()

    @Test
    fun signInStoresTheSessionAndReportsTheFederatedIdentity() {
        vm.login("ann@example.com", "Secret123", null, null)
        val result = vm.loginResponse.awaitValue()
        assertNotNull(result.error, result.success)
        assertEquals(account.id, result.federatedIdentity)
        assertNotNull(standIn.accounts.byToken(runBlocking { graph.dataStore.getAccessToken() }))
    }

    @Test
    fun wrongPasswordAndUnconfirmedAccountAreReported() {
        vm.login("ann@example.com", "Wrong1234", null, null)
        val wrong = vm.loginResponse.awaitValue()
        assertEquals("Incorrect username or password.", wrong.error)
        assertFalse(vm.isAccountConfirmed(wrong.errorResponse))

        account.confirmed = false
        vm.login("ann@example.com", "Secret123", null, null)
        assertTrue(vm.isAccountConfirmed(vm.loginResponse.awaitValue().errorResponse))
    }

    @Test
    fun malformedEmailOrWeakPasswordDisablesSignIn() {
        vm.loginDataChanged("ann@", "Secret123")
        assertNotNull(vm.loginFormState.awaitValue().usernameError)
        vm.loginDataChanged("ann@example.com", "secret")
        assertNotNull(vm.loginFormState.awaitValue().passwordError)
        vm.loginDataChanged("ann@example.com", "Secret123")
        assertTrue(vm.loginFormState.awaitValue().isDataValid)
    }

    @Test
    fun splashRefreshesTheStoredSessionAndChecksTheUser() {
        vm.login("ann@example.com", "Secret123", null, null)
        vm.loginResponse.awaitValue()
        val refreshToken = runBlocking { graph.dataStore.getRefreshToken() }

        vm.getAccessToken(refreshToken, false)
        val access = vm.refreshTokenResponse.awaitValue().success!!.token.accessToken
        vm.checkUserInformation(access)
        val user = vm.cognitoSuccessData.awaitValue()
        assertTrue(user.error, user.isLoginSuccess)
        assertFalse(user.isSocialLogin)
    }

    @Test
    fun socialSignInThenAcceptingTheTermsRecordsTheAgreement() {
        vm.postUrlForRedirectAuth(standIn.accounts.authorizationCode("ann@example.com"))
        val social = vm.cognitoSuccessData.awaitValue()
        assertTrue(social.error, social.isLoginSuccess && social.isSocialLogin)
        assertFalse(social.isAgreementAccepted)

        vm.saveSocialTokens()
        vm.saveTermsAndConditionsConsent()
        assertTrue(vm.termsAndConditionsResult.awaitValue())
        assertEquals(standIn.terms.agreementId, account.agreements[0].asJsonObject["agreementId"].asString)
    }
}
