package com.brasaren.smartwater.settings

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.preferencesDataStoreFile
import com.brasaren.smartwater.base.api.RegistrationApiService
import com.brasaren.smartwater.base.data.GenericNetworkFlow
import com.brasaren.smartwater.base.data.NetworkResult
import com.brasaren.smartwater.base.data.remote.account.UserLoginRequest
import com.brasaren.smartwater.base.data.repositories.FloLinkingRepository
import com.brasaren.smartwater.base.extensions.ACCESS_TOKEN
import com.brasaren.smartwater.base.hilt.ApiModule
import com.brasaren.smartwater.base.hilt.RetrofitModule
import com.brasaren.smartwater.base.utils.CLIENT_ID
import com.brasaren.smartwater.base.utils.MoenAuthenticator
import com.brasaren.smartwater.base.utils.MoenInterceptor
import com.brasaren.smartwater.standin.StandIn
import com.brasaren.smartwater.standin.floPartnerAccounts
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Settings error paths the from-start tests (SettingsJobsTest) don't take, through the repositories as the app's Hilt modules build them. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * JUnit makes a new instance for each test method, so every test starts its own StandIn, and
     * tearDown shuts it down.
     */
    private val standIn = StandIn.start()
    /**
     * This account's email and password are the ones used at sign-in, and its floSync is checked
     * at the end.
     */
    private val account = standIn.accounts.add("cy@example.com", "Secret123", "Cy", "Moss")

    @After
    fun tearDown() = standIn.shutdown()

    @Test
    fun valveServiceAccountWithAWrongPasswordIsNotLinked() = runBlocking {
        // The partner account exists with a known password, so the failure comes from the password
        // "wrong" and not from an unknown email.
        standIn.accounts.floPartnerAccounts["cy@valve.example"] = "ValvePass1"
        val store = PreferenceDataStoreFactory.create { app.preferencesDataStoreFile("settings-test") }
        // This client carries no credentials and is shared by the registration service and both
        // Flo Retrofits.
        val plain = RetrofitModule.provideOkHttpClient()
        val registration = RetrofitModule.provideRegistrationRetrofit(plain).create(RegistrationApiService::class.java)
        // Uses the "password" grant, and body()!! fails the test if the login returns no body.
        val token = registration.login(UserLoginRequest("cy@example.com", "Secret123", "password", CLIENT_ID)).body()!!.token
        // The token is written before the authorized client is built, so every request it sends
        // can find the token in the store.
        store.edit { it[ACCESS_TOKEN] = token.accessToken }
        // The interceptor and authenticator share the same store, and the authenticator also gets
        // the registration service.
        val authorized = RetrofitModule.provideAuthorizedMoenOkHttpClient(MoenInterceptor(store), MoenAuthenticator(store, registration))
        // The linking service runs on the authorized client, and both Flo services run on the
        // plain one.
        val linking = FloLinkingRepository(
            ApiModule.provideFloLinkingApiService(RetrofitModule.provideMoenIoTRetrofit(authorized)),
            ApiModule.provideFloApiService(RetrofitModule.provideFloRetrofit(plain)),
            ApiModule.provideFloApiServiceV2(RetrofitModule.provideFloRetrofitV2(plain)), GenericNetworkFlow(app)
        )
        // last() collects the whole flow and keeps only its final emission, so any earlier
        // emissions are ignored.
        assertTrue(linking.linkFloAccount("cy@valve.example", "wrong").last() is NetworkResult.Error)
        // The server recorded no Flo sync for this account.
        assertNull(account.floSync)
    }
}
