package com.brasaren.smartwater.hyd

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.preferencesDataStoreFile
import com.brasaren.smartwater.base.api.RegistrationApiService
import com.brasaren.smartwater.base.data.GenericNetworkFlow
import com.brasaren.smartwater.base.data.NetworkResult
import com.brasaren.smartwater.base.data.model.hyd.ScheduleDays
import com.brasaren.smartwater.base.data.remote.account.UserLoginRequest
import com.brasaren.smartwater.base.data.remote.hyd.CMD
import com.brasaren.smartwater.base.data.remote.hyd.CreateManualPlanRequest
import com.brasaren.smartwater.base.data.remote.hyd.CreateScheduleRequest
import com.brasaren.smartwater.base.data.remote.hyd.CreateScheduleZones
import com.brasaren.smartwater.base.data.remote.hyd.IrrigationRequest
import com.brasaren.smartwater.base.data.remote.hyd.ScheduleListRequest
import com.brasaren.smartwater.base.data.remote.hyd.UpdateDeviceRequest
import com.brasaren.smartwater.base.data.remote.hyd.ZoneDuration
import com.brasaren.smartwater.base.data.remote.hyd.ZoneRequest
import com.brasaren.smartwater.base.data.repositories.IrrigationScheduleRepository
import com.brasaren.smartwater.base.extensions.ACCESS_TOKEN
import com.brasaren.smartwater.base.hilt.ApiModule
import com.brasaren.smartwater.base.hilt.RetrofitModule
import com.brasaren.smartwater.base.utils.CLIENT_ID
import com.brasaren.smartwater.base.utils.MoenAuthenticator
import com.brasaren.smartwater.base.utils.MoenInterceptor
import com.brasaren.smartwater.hyd.data.repositories.HydDeviceRepository
import com.brasaren.smartwater.hyd.data.repositories.ZoneRepository
import com.brasaren.smartwater.standin.IrrigationRoutes
import com.brasaren.smartwater.standin.StandIn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Irrigation-controller jobs through the repositories as the app's Hilt modules build them, on a stand-in controller. */
@RunWith(RobolectricTestRunner::class)
class HydTest {
    private val app = RuntimeEnvironment.getApplication()
    private val standIn = StandIn.start()
    private val account = standIn.accounts.add("hy@example.com", "Secret123", "Hy", "Dra")
    private val store = PreferenceDataStoreFactory.create { app.preferencesDataStoreFile("hyd-test") }
    private val plain = RetrofitModule.provideOkHttpClient()
    private val registration = RetrofitModule.provideRegistrationRetrofit(plain).create(RegistrationApiService::class.java)
    private val v3 = RetrofitModule.provideMoenIoTRetrofitV3(
        RetrofitModule.provideAuthorizedMoenOkHttpClient(MoenInterceptor(store), MoenAuthenticator(store, registration))
    )
    private val flow = GenericNetworkFlow(app)
    private val schedules = IrrigationScheduleRepository(ApiModule.provideIrrigationApiService(v3), flow)
    private val devices = HydDeviceRepository(ApiModule.provideHydApiService(v3), flow)
    private val zones = ZoneRepository(ApiModule.provideHydApiService(v3), flow)

    init {
        IrrigationRoutes.addController(account, DUID, "Backyard", 4)
        val token = runBlocking { registration.login(UserLoginRequest("hy@example.com", "Secret123", "password", CLIENT_ID)).body()!!.token }
        runBlocking { store.edit { it[ACCESS_TOKEN] = token.accessToken } }
    }

    @After
    fun tearDown() = standIn.shutdown()

    private fun <T> Flow<NetworkResult<T>>.result() = runBlocking { last() }
    private fun device() = (devices.getDevice(DUID, "imperial", null, null).result() as NetworkResult.Success).data!!

    @Test
    fun newScheduleShowsInTheListWithItsDays() {
        val request = CreateScheduleRequest(
            duid = DUID, name = "Lawn", daysOfWeek = listOf(ScheduleDays.MONDAY, ScheduleDays.THURSDAY),
            zones = listOf(CreateScheduleZones(id = "zone-1"), CreateScheduleZones(id = "zone-3")), ignoreSoilSensorSkip = false
        )
        assertTrue(schedules.createSchedule(request).result() is NetworkResult.Success)
        val list = (schedules.getSchedules(ScheduleListRequest(DUID)).result() as NetworkResult.Success).data!!.items!!
        assertEquals(listOf("Lawn"), list.map { it.name })
        assertEquals(listOf(ScheduleDays.MONDAY, ScheduleDays.THURSDAY), list[0].daysOfWeek)
        assertEquals(listOf("zone-1", "zone-3"), list[0].zones.map { it.id })
    }

    @Test
    fun manualRunOfTwoZonesKeepsTheirOrderAndStartsWatering() {
        val plan = CreateManualPlanRequest(DUID, zones = listOf(ZoneDuration("zone-2", 120), ZoneDuration("zone-1", 60)))
        val run = (schedules.createManualPlan(plan).result() as NetworkResult.Success).data!!
        assertEquals(listOf("zone-2" to 120, "zone-1" to 60), run.zones.map { it.id to it.duration })
        assertTrue(device().irrigation!!.wateringState!!.running)
        assertEquals(run.id, device().irrigation!!.wateringState!!.scheduleId)
    }

    @Test
    fun secondManualRunWhileWateringIsRefused() {
        val plan = CreateManualPlanRequest(DUID, zones = listOf(ZoneDuration("zone-1", 60)))
        schedules.createManualPlan(plan).result()
        assertTrue(schedules.createManualPlan(plan).result() is NetworkResult.Error)
    }

    @Test
    fun stopEndsTheRun() {
        schedules.createManualPlan(CreateManualPlanRequest(DUID, zones = listOf(ZoneDuration("zone-1", 60)))).result()
        val stop = UpdateDeviceRequest(sprinkler = IrrigationRequest(cmd = CMD.STOP))
        assertTrue(devices.updateDevice(DUID, "imperial", updateDeviceRequest = stop).result() is NetworkResult.Success)
        assertFalse(device().irrigation!!.wateringState!!.running)
    }

    @Test
    fun disabledZoneReadsBackDisabled() {
        zones.updateZone(DUID, "zone-3", ZoneRequest(enabled = false)).result()
        assertEquals(listOf(true, true, false, true), device().irrigation!!.zones!!.map { it.enabled })
    }

    @Test
    fun deletedScheduleLeavesTheList() {
        val id = (schedules.createSchedule(CreateScheduleRequest(duid = DUID, zones = emptyList(), ignoreSoilSensorSkip = false)).result() as NetworkResult.Success).data!!.id
        schedules.deleteSchedule(id).result()
        assertEquals(0, (schedules.getSchedules(ScheduleListRequest(DUID)).result() as NetworkResult.Success).data!!.total)
    }

    private companion object {
        const val DUID = "hyd-1"
    }
}
