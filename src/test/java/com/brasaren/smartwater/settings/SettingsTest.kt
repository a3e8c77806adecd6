package com.brasaren.smartwater.settings

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.preferencesDataStoreFile
import com.brasaren.smartwater.base.AppExecutors
import com.brasaren.smartwater.base.api.RegistrationApiService
import com.brasaren.smartwater.base.data.GenericNetworkFlow
import com.brasaren.smartwater.base.data.NetworkResult
import com.brasaren.smartwater.base.data.Result
import com.brasaren.smartwater.base.data.local.LocationDao
import com.brasaren.smartwater.base.data.model.HealthProtectRequest
import com.brasaren.smartwater.base.data.remote.account.UserLoginRequest
import com.brasaren.smartwater.base.data.repositories.FloLinkingRepository
import com.brasaren.smartwater.base.data.repositories.LocationRepository
import com.brasaren.smartwater.base.extensions.ACCESS_TOKEN
import com.brasaren.smartwater.base.hilt.ApiModule
import com.brasaren.smartwater.base.hilt.RetrofitModule
import com.brasaren.smartwater.base.utils.CLIENT_ID
import com.brasaren.smartwater.base.utils.MoenAuthenticator
import com.brasaren.smartwater.base.utils.MoenInterceptor
import com.brasaren.smartwater.extensions.isValidPassword
import com.brasaren.smartwater.standin.StandIn
import com.brasaren.smartwater.standin.floPartnerAccounts
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Rules and error paths under the settings jobs, through the repositories as the app's Hilt modules build them (the jobs themselves: SettingsJobsTest). */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    private val app = RuntimeEnvironment.getApplication()
    private val standIn = StandIn.start()
    private val account = standIn.accounts.add("cy@example.com", "Secret123", "Cy", "Moss")
    private val store = PreferenceDataStoreFactory.create { app.preferencesDataStoreFile("settings-test") }
    private val plain = RetrofitModule.provideOkHttpClient()
    private val registrationRetrofit = RetrofitModule.provideRegistrationRetrofit(plain)
    private val registration = registrationRetrofit.create(RegistrationApiService::class.java)
    private val token = runBlocking {
        registration.login(UserLoginRequest("cy@example.com", "Secret123", "password", CLIENT_ID)).body()!!.token
    }
    private val authorized = RetrofitModule.provideAuthorizedMoenOkHttpClient(MoenInterceptor(store), MoenAuthenticator(store, registration))
    private val lambda = RetrofitModule.provideLambdaRetrofit(plain)
    private val flow = GenericNetworkFlow(app)
    private val locations = LocationRepository(
        AppExecutors(), dao(LocationDao::class.java), ApiModule.provideLambdaLocationApiService(lambda),
        ApiModule.provideLocationApiService(RetrofitModule.provideMoenIoTRetrofitV3(authorized)), flow, store
    )

    init {
        runBlocking { store.edit { it[ACCESS_TOKEN] = token.accessToken } }
    }

    @After
    fun tearDown() = standIn.shutdown()

    private fun <T> dao(type: Class<T>): T = type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, _, _ -> null })


    @Test
    fun tooShortPasswordIsRefused() {
        assertFalse("Short1".isValidPassword())
        assertTrue("LongEnough1".isValidPassword())
    }

    @Test
    fun healthProtectIsKeptPerLocation() = runBlocking {
        assertTrue(locations.setHealthProtect(HealthProtectRequest(true, "home")) is Result.Success)
        assertEquals(true, (locations.getHealthProtect("home") as Result.Success).data.healthProtect)
        assertEquals(false, (locations.getHealthProtect("cabin") as Result.Success).data.healthProtect)
    }

    @Test
    fun valveServiceAccountIsNotLinkedWithAWrongPassword() = runBlocking {
        standIn.accounts.floPartnerAccounts["cy@valve.example"] = "ValvePass1"
        val linking = FloLinkingRepository(
            ApiModule.provideFloLinkingApiService(RetrofitModule.provideMoenIoTRetrofit(authorized)),
            ApiModule.provideFloApiService(RetrofitModule.provideFloRetrofit(plain)),
            ApiModule.provideFloApiServiceV2(RetrofitModule.provideFloRetrofitV2(plain)), flow
        )
        assertTrue(linking.linkFloAccount("cy@valve.example", "wrong").last() is NetworkResult.Error)
        assertNull(account.floSync)
    }
}
