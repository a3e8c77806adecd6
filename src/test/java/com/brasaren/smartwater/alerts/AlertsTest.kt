/*
 * Builds AlertRepository directly from the app's module provider functions against the StandIn
 * servers and checks that silencing an alert without a silence action fails. It logs in through
 * the registration API and stores the token in a preferences DataStore, which the authorized
 * client's interceptor and authenticator read. Property initializers run top to bottom, and the
 * init block runs after them. Every DeviceAlertDao call goes to a proxy that returns null.
 */
package com.brasaren.smartwater.alerts

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.preferencesDataStoreFile
import com.brasaren.smartwater.base.AppExecutors
import com.brasaren.smartwater.base.api.RegistrationApiService
import com.brasaren.smartwater.base.data.GenericNetworkFlow
import com.brasaren.smartwater.base.data.NetworkResult
import com.brasaren.smartwater.base.data.Status
import com.brasaren.smartwater.base.data.local.DeviceAlertDao
import com.brasaren.smartwater.base.data.mappers.AlertFilterDeviceLogsMapper
import com.brasaren.smartwater.base.data.model.AlertFilterItem
import com.brasaren.smartwater.base.data.remote.account.UserLoginRequest
import com.brasaren.smartwater.base.data.repositories.AlertRepository
import com.brasaren.smartwater.base.extensions.ACCESS_TOKEN
import com.brasaren.smartwater.base.hilt.ApiModule
import com.brasaren.smartwater.base.hilt.RetrofitModule
import com.brasaren.smartwater.base.utils.CLIENT_ID
import com.brasaren.smartwater.base.utils.MoenAuthenticator
import com.brasaren.smartwater.base.utils.MoenInterceptor
import com.brasaren.smartwater.base.utils.observeUntil
import com.brasaren.smartwater.standin.StandIn
import com.brasaren.smartwater.standin.addAlert
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Alert rules the from-start tests do not reach, through AlertRepository as ApiModule/RetrofitModule build it, signed in on the stand-ins: an alert without a silence action. */
@RunWith(RobolectricTestRunner::class)
class AlertsTest {
    private val app = RuntimeEnvironment.getApplication()
    private val standIn = StandIn.start()
    private val account = standIn.accounts.add("ann@example.com", "Secret123", "Ann", "Lee")
    /**
     * The file name is fixed, so every test instance opens the same preferences file.
     */
    private val store = PreferenceDataStoreFactory.create { app.preferencesDataStoreFile("alerts-test") }
    private val plain = RetrofitModule.provideOkHttpClient()
    private val registration = RetrofitModule.provideRegistrationRetrofit(plain).create(RegistrationApiService::class.java)
    /**
     * The login runs during construction; `!!` fails the test there if the response has no body.
     */
    private val token = runBlocking {
        registration.login(UserLoginRequest("ann@example.com", "Secret123", "password", CLIENT_ID)).body()!!.token.accessToken
    }
    private val authorized = RetrofitModule.provideAuthorizedMoenOkHttpClient(MoenInterceptor(store), MoenAuthenticator(store, registration))
    /**
     * Every call on this DAO returns null, so the repository gets nothing back from any DAO query.
     */
    private val noCache = dao(DeviceAlertDao::class.java)
    private val alerts = AlertRepository(
        AppExecutors(), ApiModule.provideLambdaAlertApiService(RetrofitModule.provideLambdaRetrofit(plain)),
        ApiModule.provideAlertApiService(RetrofitModule.provideMoenIoTRetrofitV3(authorized)), GenericNetworkFlow(app),
        noCache, ApiModule.provideFloAlertService(RetrofitModule.provideFloRetrofitV2(plain)), store, AlertFilterDeviceLogsMapper()
    )
    /**
     * These two alerts are not read by name, but creating them puts two alerts in the active list.
     */
    private val leak = account.addAlert("faucet-1", "Kitchen", "VAK", "home", "critical", "Leak detected", "Water is running")
    private val filter = account.addAlert("faucet-1", "Kitchen", "VAK", "home", "warning", "Change filter", "Filter is old")

    init {
        // The token must be in the store before any call made through the authorized client.
        runBlocking { store.edit { it[ACCESS_TOKEN] = token } }
    }

    @After
    fun tearDown() = standIn.shutdown()

    /**
     * The handler ignores the method and its arguments and answers null for every call.
     */
    private fun <T> dao(type: Class<T>): T = type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, _, _ -> null })

    private fun active(vararg filters: AlertFilterItem) =
        runBlocking { (alerts.getActiveAlerts(filters.toList()).last() as NetworkResult.Success).data!!.events.map { it.title } }

    @Test
    fun alertWithoutSilenceActionCannotBeSilenced() {
        val quiet = account.addAlert("faucet-1", "Kitchen", "VAK", "home", "info", "Update ready", "New firmware", canSilence = false)
        // observeUntil collects results until the newest is no longer LOADING; the last one is the
        // outcome.
        val result = alerts.silenceAlert("faucet-1", quiet, token).observeUntil { it.last().status != Status.LOADING }.last()
        assertEquals(Status.ERROR, result.status)
        // The count of 3 is the two alerts from construction plus quiet, so the failed silence
        // left quiet active.
        assertEquals(3, active().size)
    }
}
