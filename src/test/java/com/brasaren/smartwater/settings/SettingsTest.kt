package com.brasaren.smartwater.settings

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.lifecycle.LiveData
import androidx.room.Room
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.preferencesDataStoreFile
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserPool
import com.brasaren.smartwater.base.utils.REGION
import com.brasaren.smartwater.base.AppExecutors
import com.brasaren.smartwater.base.api.RegistrationApiService
import com.brasaren.smartwater.base.api.UserApiServiceV2
import com.brasaren.smartwater.base.data.GenericNetworkFlow
import com.brasaren.smartwater.base.data.NetworkResult
import com.brasaren.smartwater.base.data.Result
import com.brasaren.smartwater.base.data.Status
import com.brasaren.smartwater.base.data.local.LocationDao
import com.brasaren.smartwater.base.data.Resource
import com.brasaren.smartwater.base.data.local.AppDatabase
import com.brasaren.smartwater.base.data.model.AssistantType
import com.brasaren.smartwater.base.data.model.HealthProtectRequest
import com.brasaren.smartwater.base.data.model.TemperatureDefinitions
import com.brasaren.smartwater.base.data.model.User
import com.brasaren.smartwater.base.data.remote.account.RefreshTokenRequest
import com.brasaren.smartwater.base.data.remote.account.UserLoginRequest
import com.brasaren.smartwater.base.data.remote.account.UserLogoutRequest
import com.brasaren.smartwater.base.data.remote.account.UserPersonalInformationRequest
import com.brasaren.smartwater.base.data.repositories.FloLinkingRepository
import com.brasaren.smartwater.base.data.repositories.LocationRepository
import com.brasaren.smartwater.base.data.repositories.UserRepository
import com.brasaren.smartwater.base.data.repositories.VoiceAssistantRepository
import com.brasaren.smartwater.base.extensions.ACCESS_TOKEN
import com.brasaren.smartwater.base.hilt.ApiModule
import com.brasaren.smartwater.base.hilt.RetrofitModule
import com.brasaren.smartwater.base.utils.CLIENT_ID
import com.brasaren.smartwater.base.utils.MoenAuthenticator
import com.brasaren.smartwater.base.utils.MoenInterceptor
import com.brasaren.smartwater.base.utils.observeUntil
import com.brasaren.smartwater.extensions.isValidPassword
import com.brasaren.smartwater.standin.StandIn
import com.brasaren.smartwater.standin.floPartnerAccounts
import com.brasaren.smartwater.standin.settingsState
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

/** Settings and account jobs through the repositories as the app's Hilt modules build them, signed in on the stand-ins. */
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
    private val db = Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java).allowMainThreadQueries().build()
    private val users = UserRepository(
        AppExecutors(), db.userDao(), ApiModule.provideLambdaUserApiService(lambda),
        ApiModule.provideUserApiServiceV2(registrationRetrofit),
        CognitoUserPool(app, "standin", CLIENT_ID, null, REGION), registration
    )
    private val locations = LocationRepository(
        AppExecutors(), dao(LocationDao::class.java), ApiModule.provideLambdaLocationApiService(lambda),
        ApiModule.provideLocationApiService(RetrofitModule.provideMoenIoTRetrofitV3(authorized)), flow, store
    )

    init {
        runBlocking { store.edit { it[ACCESS_TOKEN] = token.accessToken } }
    }

    @After
    fun tearDown() {
        db.close()
        standIn.shutdown()
    }

    private fun <T> dao(type: Class<T>): T = type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, _, _ -> null })

    private fun <T> LiveData<Resource<T>>.done() = observeUntil { it.lastOrNull()?.status.let { s -> s != null && s != Status.LOADING } }.last()

    private fun localUser() = db.userDao().insert(
        User(account.id, account.email, null, null, "Cy", "Moss", null, 0, 0, null, null, "F", null, "en", TemperatureDefinitions("60", "90", "120"))
    )

    @Test
    fun changedNameIsWhatTheSummaryReadsBack() = runBlocking {
        val request = UserPersonalInformationRequest("Cyrus", "Moss", null, "cy@example.com")
        assertTrue(users.updateUsersPersonalInformation(account.id, token.accessToken, request) is Result.Success)
        assertEquals("Cyrus", (users.getUsersPersonalInformation(token.accessToken) as Result.Success).data.firstName)
    }

    @Test
    fun logOutEndsTheSession() = runBlocking {
        assertEquals(Status.SUCCESS, users.logout(token.accessToken, UserLogoutRequest(token.refreshToken!!)).status)
        assertTrue(users.getUsersPersonalInformation(token.accessToken) is Result.Error)
        assertFalse(registration.getAccessToken(RefreshTokenRequest("refresh_token", CLIENT_ID, token.refreshToken!!)).isSuccessful)
    }

    @Test
    fun deletedAccountCanNoLongerSignIn() = runBlocking {
        assertEquals(Status.SUCCESS, users.deleteAccount(token.accessToken, account.id).status)
        assertFalse(registration.login(UserLoginRequest("cy@example.com", "Secret123", "password", CLIENT_ID)).isSuccessful)
    }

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
    fun unlinkedAssistantShowsAsNotLinked() = runBlocking {
        account.settingsState.assistants["google-assistant"] = "cy@example.com"
        val assistants = VoiceAssistantRepository(ApiModule.provideVoiceAssistantService(RetrofitModule.provideMoenIoTRetrofitV3(authorized)), flow)
        val clientId = account.id.split(":")[1]
        assertTrue((assistants.googleAssistantStatus(clientId).last() as NetworkResult.Success).data!!.isLinked)
        assertTrue(assistants.unlinkAssistant(clientId, AssistantType.GOOGLE).last() is NetworkResult.Success)
        assertFalse((assistants.googleAssistantStatus(clientId).last() as NetworkResult.Success).data!!.isLinked)
    }

    @Test
    fun valveServiceAccountLinksWithItsPasswordAndUnlinks() = runBlocking {
        standIn.accounts.floPartnerAccounts["cy@valve.example"] = "ValvePass1"
        val linking = FloLinkingRepository(
            ApiModule.provideFloLinkingApiService(RetrofitModule.provideMoenIoTRetrofit(authorized)),
            ApiModule.provideFloApiService(RetrofitModule.provideFloRetrofit(plain)),
            ApiModule.provideFloApiServiceV2(RetrofitModule.provideFloRetrofitV2(plain)), flow
        )
        assertTrue(linking.checkEmail("cy@valve.example").last().let { (it as NetworkResult.Success).data!!.isRegistered })
        assertTrue(linking.linkFloAccount("cy@valve.example", "wrong").last() is NetworkResult.Error)
        assertTrue(linking.linkFloAccount("cy@valve.example", "ValvePass1").last() is NetworkResult.Success)
        assertEquals("cy@valve.example", account.floSync!!.get("email").asString)
        assertTrue(linking.unlinkFloAccount().last() is NetworkResult.Success)
        assertEquals("", account.floSync!!.get("email").asString)
    }

    @Test
    fun marketingConsentIsReadBackAsGiven() {
        val consent = hashMapOf("emailConsent" to hashMapOf("consent" to true))
        assertEquals(Status.SUCCESS, users.updateMarketingConsents(consent, account.id, token.accessToken).done().status)
        assertTrue(users.getMarketingConsents(account.id, token.accessToken).done().data!!.emailConsent.consent)
    }

    @Test
    fun chosenUnitsAreSavedOnTheLocalUser() {
        localUser()
        assertEquals("C", users.update("C", account.id, token.accessToken).done().data?.units)
    }

    @Test
    fun temperatureDefinitionsAreSavedOnTheLocalUser() {
        localUser()
        val definitions = TemperatureDefinitions("50", "80", "110")
        assertEquals(definitions, users.update(definitions, account.id, token.accessToken).done().data?.temperatureDefinitions)
    }
}
