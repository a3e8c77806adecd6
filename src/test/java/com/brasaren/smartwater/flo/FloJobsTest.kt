package com.brasaren.smartwater.flo

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.preferencesDataStoreFile
import androidx.room.Room
import com.brasaren.smartwater.base.api.ApiErrorResponse
import com.brasaren.smartwater.base.data.GenericNetworkFlow
import com.brasaren.smartwater.base.data.NetworkResult
import com.brasaren.smartwater.base.data.local.AppDatabase
import com.brasaren.smartwater.base.data.model.flo.PesItem
import com.brasaren.smartwater.base.data.remote.flo.FloDevicePartialUpdateRequest
import com.brasaren.smartwater.base.data.remote.flo.FloRestartDeviceRequest
import com.brasaren.smartwater.base.data.remote.flo.Interval
import com.brasaren.smartwater.base.data.repositories.FloFixtureRepository
import com.brasaren.smartwater.base.data.repositories.FloRepository
import com.brasaren.smartwater.base.extensions.FLO_LINKED_USER_ID
import com.brasaren.smartwater.base.hilt.ApiModule
import com.brasaren.smartwater.base.hilt.RetrofitModule
import com.brasaren.smartwater.base.utils.observeUntil
import com.brasaren.smartwater.flo.ui.usage.fixture.FixtureViewModel
import com.brasaren.smartwater.flo.ui.usagehistory.UsageHistoryViewModel
import com.brasaren.smartwater.standin.StandIn
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The valve jobs through FloViewModel as the flo module's Dagger component wires it, against the partner-API stand-in. */
@RunWith(RobolectricTestRunner::class)
class FloJobsTest {
    private val app = RuntimeEnvironment.getApplication()
    private val standIn = StandIn.start()
    private val valveId = standIn.accounts.add("fay@example.com", "Secret123", "Fay", "Lo").let {
        standIn.addFloDevice(it.email, "Main valve", "a1b2c3d4e5f6")
    }
    private val firebase = FirebaseApp.getApps(app).firstOrNull { it.name == "FLO_FIREBASE_APP" } ?: FirebaseApp.initializeApp(
        app, FirebaseOptions.Builder().setApplicationId("1:1:android:1").setApiKey("key").setProjectId("flo").build(), "FLO_FIREBASE_APP")
    private val store = PreferenceDataStoreFactory.create { app.preferencesDataStoreFile("flo") }
    private val db = Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java).allowMainThreadQueries().build()
    private val plain = RetrofitModule.provideOkHttpClient()
    private val v2 = RetrofitModule.provideFloRetrofitV2(plain)
    private val repository = FloRepository(
        FirebaseAuth.getInstance(firebase), FirebaseFirestore.getInstance(firebase),
        ApiModule.provideFloApiService(RetrofitModule.provideFloRetrofit(plain)), ApiModule.provideFloApiServiceV2(v2),
        GenericNetworkFlow(app), store, db.deviceDao(), db.locationDao()
    )
    private val viewModel = FloViewModel(repository, store).apply { deviceType = "FLO"; setClientId(valveId) }

    init {
        viewModel.device.observeUntil { it.isNotEmpty() }
    }

    @After
    fun tearDown() {
        db.close()
        FirebaseAuth.getInstance(firebase).signOut()
        standIn.shutdown()
    }

    private fun <T> Flow<NetworkResult<T>>.result(): NetworkResult<T> = runBlocking { last() }

    @Test
    fun overviewShowsTheDeviceAndItsLiveStatus() {
        assertEquals("Main valve", viewModel.device.value?.nickname)
        val status = viewModel.deviceStatus.observeUntil { it.isNotEmpty() }.last()
        assertEquals("open", status.valve?.lastKnown)
        assertEquals(55.0, status.telemetry?.current?.psi)
    }

    @Test
    fun closingTheValveChangesTheStateTheOverviewShows() {
        viewModel.updateValveState(false).observeUntil { it.isNotEmpty() }
        viewModel.deviceStatus.observeUntil { it.lastOrNull()?.valve?.lastKnown == "closed" }
        viewModel.refreshData()
        val device = viewModel.device.observeUntil { it.lastOrNull()?.valve?.target == "closed" }.last()
        assertTrue(device.valve!!.isValveClose())
        assertEquals("closed", viewModel.deviceStatus.value?.valve?.lastKnown)
    }

    @Test
    fun aHealthTestStartedRunsToItsResult() = runBlocking {
        val started = viewModel.runMicroLeakTest().last() as NetworkResult.Success
        assertEquals("running", started.data?.testStatus)
        assertEquals("running", (viewModel.getMicroLeakTestStatus().last() as NetworkResult.Success).data?.testStatus)
        val done = (viewModel.getMicroLeakTestStatus().last() as NetworkResult.Success).data!!
        assertEquals("completed", done.testStatus)
        assertEquals(0.0, done.leakLossMaxGal, 0.0)
        assertEquals(done.roundId, (viewModel.getLatestMicroLeakTest().last() as NetworkResult.Success).data?.roundId)
    }

    @Test
    fun renamingTheDeviceIsWhatTheServiceReturnsNext() {
        val renamed = viewModel.devicePartialUpdateNickname("Garage valve").result()
        assertEquals("Garage valve", (renamed as NetworkResult.Success).data?.nickname)
        assertEquals("Garage valve", (viewModel.getLatestDeviceInformation().result() as NetworkResult.Success).data?.nickname)
    }

    @Test
    fun sleepModeIsSentAsTheDevicesSystemMode() {
        viewModel.devicePartialUpdate(FloDevicePartialUpdateRequest(systemMode = FloDevicePartialUpdateRequest.SystemMode("sleep", 120)))
        val device = viewModel.device.observeUntil { it.lastOrNull()?.systemMode?.target == "sleep" }.last()
        assertEquals("sleep", device.systemMode?.target)
        assertEquals(true, viewModel.deviceUpdated.value)
    }

    @Test
    fun aManualOverrideAddedThenDeletedLeavesTheScheduleEmpty() {
        val item = PesItem("", "Vacation", "away", "23:00", "08:00", null, PesItem.EventLimits(600, 50.0, 5.0), false, 300, 1)
        val added = (viewModel.addNewManualOverrideItem(item).result() as NetworkResult.Success).data!!
        viewModel.refreshData()
        val items = viewModel.device.observeUntil { it.lastOrNull()?.pes?.schedule?.items?.isNotEmpty() == true }.last().pes!!.schedule!!.items
        assertEquals(listOf("Vacation"), items.map { it.name })
        assertTrue(viewModel.deleteManualOverride(added.id).result() is NetworkResult.Success)
        viewModel.refreshData()
        assertTrue(viewModel.device.observeUntil { it.lastOrNull()?.pes?.schedule?.items?.isEmpty() == true }.last().pes!!.schedule!!.items.isEmpty())
    }

    @Test
    fun waterUsageAndFixturesCountTheDevicesEvents() {
        viewModel.waterConsumption(Interval.ONE_DAY)
        assertEquals(12.5, viewModel.waterConsumption.observeUntil { it.isNotEmpty() }.last(), 0.0)
        val fixtures = FixtureViewModel(FloFixtureRepository(ApiModule.provideFloFixtureService(v2), GenericNetworkFlow(app)), store)
        fixtures.getFixtures(viewModel.macAddress)
        val shower = fixtures.fixtures.observeUntil { it.isNotEmpty() }.last().single()
        assertEquals("Shower", shower.displayText)
        assertEquals(100, shower.percentage())
    }

    @Test
    fun healthTestScheduleIsStoredOnTheDevice() {
        val device = (viewModel.devicePartialUpdate("07:00", "09:00", 2, true).result() as NetworkResult.Success).data!!
        assertEquals("07:00", device.microLeakTest?.config?.start)
        assertEquals(2f, device.numberOfMicroLeakTestPerDay())
        assertTrue(device.isAutomaticMicroLeakTestEnable())
    }

    @Test
    fun alertSensitivityIsTheShutoffLevelSent() {
        val device = (viewModel.devicePartialUpdateAlertSensitivity(1).result() as NetworkResult.Success).data!!
        assertEquals(1, device.floSense?.shutoffLevel)
    }

    @Test
    fun restartIsAcceptedAndARemovedDeviceIsNoLongerFound() {
        assertTrue(viewModel.restartDevice(valveId, FloRestartDeviceRequest("power")).observeUntil { it.isNotEmpty() }.last() !is ApiErrorResponse)
        assertTrue(viewModel.deleteDevice(valveId).observeUntil { it.isNotEmpty() }.last() !is ApiErrorResponse)
        assertTrue(viewModel.getLatestDeviceInformation().result() is NetworkResult.Error)
    }

    @Test
    fun anUnknownDeviceShowsAnErrorInsteadOfADevice() {
        viewModel.setClientId("no-such-valve")
        assertTrue(viewModel.errorMessage.observeUntil { !it.lastOrNull().isNullOrEmpty() }.last().isNotEmpty())
    }

    @Test
    fun classifyingAnEventMovesItsUsageToThatFixture() {
        runBlocking { store.edit { it[FLO_LINKED_USER_ID] = "flo-user" } }
        val events = (runBlocking { repository.usesHistoryEvents(viewModel.macAddress, Interval.ONE_DAY).last() } as NetworkResult.Success).data!!
        val history = UsageHistoryViewModel(repository, store)
        history.setHistoryEvents(events.items.single().events.single().id!!, 2)
        assertTrue(history.fixtureStatus.observeUntil { it.isNotEmpty() }.last().peekContent().updated)
        val fixtures = (runBlocking { repository.usesHistoryFixtures(viewModel.macAddress, Interval.ONE_DAY).last() } as NetworkResult.Success).data!!
        assertEquals(listOf("Toilet"), fixtures.items.single().fixtures.map { it.displayText })
    }
}
