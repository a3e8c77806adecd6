/*
 * Checks IrrigationScheduleRepository against StandIn over the HTTP stack that the app's
 * RetrofitModule and ApiModule providers build. Properties are built in declaration order. The
 * init block then registers the controller and stores a login token in the DataStore given to
 * MoenInterceptor and MoenAuthenticator, so this happens before any test calls the repository.
 * Each test instance starts its own StandIn and shuts it down afterwards.
 */
package com.brasaren.smartwater.hyd

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.preferencesDataStoreFile
import com.brasaren.smartwater.base.api.RegistrationApiService
import com.brasaren.smartwater.base.data.GenericNetworkFlow
import com.brasaren.smartwater.base.data.NetworkResult
import com.brasaren.smartwater.base.data.remote.account.UserLoginRequest
import com.brasaren.smartwater.base.data.remote.hyd.CreateManualPlanRequest
import com.brasaren.smartwater.base.data.remote.hyd.ZoneDuration
import com.brasaren.smartwater.base.data.repositories.IrrigationScheduleRepository
import com.brasaren.smartwater.base.extensions.ACCESS_TOKEN
import com.brasaren.smartwater.base.hilt.ApiModule
import com.brasaren.smartwater.base.hilt.RetrofitModule
import com.brasaren.smartwater.base.utils.CLIENT_ID
import com.brasaren.smartwater.base.utils.MoenAuthenticator
import com.brasaren.smartwater.base.utils.MoenInterceptor
import com.brasaren.smartwater.standin.IrrigationRoutes
import com.brasaren.smartwater.standin.StandIn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The irrigation repositories as the app's Hilt modules build them, on a stand-in controller: the error path HydJobsTest does not reach (the jobs themselves are tested from the launcher there). */
@RunWith(RobolectricTestRunner::class)
class HydTest {
    private val app = RuntimeEnvironment.getApplication()
    private val standIn = StandIn.start()
    private val account = standIn.accounts.add("hy@example.com", "Secret123", "Hy", "Dra")
    /**
     * The one DataStore shared by the interceptor, the authenticator and the token write in init.
     */
    private val store = PreferenceDataStoreFactory.create { app.preferencesDataStoreFile("hyd-test") }
    private val plain = RetrofitModule.provideOkHttpClient()
    /**
     * Login goes over the plain client, without MoenInterceptor; MoenAuthenticator is given this
     * same service.
     */
    private val registration = RetrofitModule.provideRegistrationRetrofit(plain).create(RegistrationApiService::class.java)
    private val v3 = RetrofitModule.provideMoenIoTRetrofitV3(
        RetrofitModule.provideAuthorizedMoenOkHttpClient(MoenInterceptor(store), MoenAuthenticator(store, registration))
    )
    private val flow = GenericNetworkFlow(app)
    private val schedules = IrrigationScheduleRepository(ApiModule.provideIrrigationApiService(v3), flow)

    init {
        IrrigationRoutes.addController(account, DUID, "Backyard", 4)
        // Password-grant login with CLIENT_ID; a response without a body makes body()!! throw, so
        // the test class fails to construct.
        val token = runBlocking { registration.login(UserLoginRequest("hy@example.com", "Secret123", "password", CLIENT_ID)).body()!!.token }
        runBlocking { store.edit { it[ACCESS_TOKEN] = token.accessToken } }
    }

    @After
    fun tearDown() = standIn.shutdown()

    /**
     * Blocks until the flow completes and returns its final NetworkResult, skipping earlier
     * emissions; an empty flow makes last() throw.
     */
    private fun <T> Flow<NetworkResult<T>>.result() = runBlocking { last() }

    @Test
    fun secondManualRunWhileWateringIsRefused() {
        val plan = CreateManualPlanRequest(DUID, zones = listOf(ZoneDuration("zone-1", 60)))
        // The first plan's result is not checked: it only has to start watering zone-1.
        schedules.createManualPlan(plan).result()
        // The same plan, sent while the first still runs, must come back as NetworkResult.Error.
        assertTrue(schedules.createManualPlan(plan).result() is NetworkResult.Error)
    }

    private companion object {
        const val DUID = "hyd-1"
    }
}
