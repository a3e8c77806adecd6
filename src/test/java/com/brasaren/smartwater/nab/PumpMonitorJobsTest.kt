package com.brasaren.smartwater.nab

import com.brasaren.smartwater.base.AppExecutors
import com.brasaren.smartwater.base.data.Resource
import com.brasaren.smartwater.base.data.Status
import com.brasaren.smartwater.base.data.model.AlertSettings
import com.brasaren.smartwater.base.data.repositories.NabSettingsRepository
import com.brasaren.smartwater.base.hilt.ApiModule
import com.brasaren.smartwater.base.hilt.RetrofitModule
import com.brasaren.smartwater.base.utils.MOEN_BASE_URL
import com.brasaren.smartwater.base.utils.observeUntil
import com.brasaren.smartwater.nab.data.BackupPumpTestStatus
import com.brasaren.smartwater.nab.data.NabSessionResponse
import com.brasaren.smartwater.nab.data.PumpCapacityList
import com.brasaren.smartwater.nab.data.PumpLastCycleUsage
import com.brasaren.smartwater.nab.data.PumpWeather
import com.brasaren.smartwater.nab.data.UpcomingStatus
import com.brasaren.smartwater.nab.data.repositories.NabOverviewRepository
import com.brasaren.smartwater.nab.data.repositories.NabUsageHistoryRepository
import com.brasaren.smartwater.nab.data.repositories.PumpCapacityRepository
import com.brasaren.smartwater.standin.Account
import com.brasaren.smartwater.standin.StandIn
import com.google.gson.Gson
import com.google.gson.JsonParser
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Pump-monitor jobs (150-154, 158) through the nab repositories as the app wires them, against the stand-ins. */
@RunWith(RobolectricTestRunner::class)
class PumpMonitorJobsTest {
    private lateinit var standIn: StandIn
    private lateinit var account: Account
    private lateinit var token: String
    private val duid = "NAB0001"
    private val executors = AppExecutors()
    private val http by lazy { RetrofitModule.provideOkHttpClient() }
    private val nabApi by lazy { ApiModule.provideLambdaNabApiService(RetrofitModule.provideLambdaRetrofit(http)) }

    @Before
    fun start() {
        standIn = StandIn.start()
        account = standIn.accounts.add("ann@example.com", "secret123", "Ann", "Lee")
        val body = """{"grant_type":"password","username":"ann@example.com","password":"secret123"}"""
        http.newCall(Request.Builder().url(MOEN_BASE_URL + "oauth2/token").post(body.toRequestBody("application/json".toMediaType())).build())
            .execute().use { token = JsonParser.parseString(it.body!!.string()).asJsonObject["token"].asJsonObject["access_token"].asString }
    }

    @After
    fun stop() = standIn.shutdown()

    private fun <T> androidx.lifecycle.LiveData<Resource<T>>.result() =
        observeUntil { it.lastOrNull()?.status?.let { s -> s != Status.LOADING } == true }.last()

    private inline fun <reified T> Resource<String>.parsed(): T = Gson().fromJson(data, T::class.java)

    @Test
    fun resettingCapacityEmptiesTheStormTopTen() {
        val capacity = PumpCapacityRepository(executors, nabApi)
        assertEquals(3, capacity.get(duid, account.id, token).result().parsed<PumpCapacityList>().topTen.size)
        assertEquals(Status.SUCCESS, capacity.resetPumpCapacity(duid, account.id, token).result().status)
        assertTrue(capacity.get(duid, account.id, token).result().parsed<PumpCapacityList>().topTen.isEmpty())
    }

    @Test
    fun overviewCardsReadCycleWeatherAndBackupTest() {
        val overview = NabOverviewRepository(executors, nabApi)
        assertEquals(12L, overview.getPumpLastUsageData(duid, account.id, token).result().parsed<PumpLastCycleUsage>().lastIncomeVolume)
        assertEquals(48f, overview.getEnvironmentData(duid, account.id, token).result().parsed<PumpWeather>().humidData!!.current)
        // the stand-in monitor has no backup pump, so no test is scheduled
        val test = overview.getBackupPumpTestStatus(duid, token).result().parsed<BackupPumpTestStatus>()
        assertEquals(UpcomingStatus.DISABLED, test.upcoming.status)
    }

    @Test
    fun sessionHistoryListsThePumpRuns() {
        val history = NabUsageHistoryRepository(executors, nabApi).getRecent(duid, 10, null, account.id, token).result()
        assertEquals(2, history.parsed<NabSessionResponse>().usage.size)
    }

    @Test
    fun alertChannelsChosenForAnAlertAreKept() {
        val settings = NabSettingsRepository(executors, nabApi)
        val saved = settings.updateUserAlertSettings(duid, listOf("262"), isText = true, isEmail = false, isPush = true,
            userId = account.id, contactId = account.id, id = account.id, accessToken = token).result()
        assertEquals(Status.SUCCESS, saved.status)
        val alerts = settings.getUserAlertSettingsByDevice(duid, account.id, token).result().parsed<AlertSettings>()
            .contacts.first().alertSettings.associateBy { it.alertId }
        assertEquals(listOf(true, false), listOf(alerts["262"]!!.text, alerts["262"]!!.email))
        assertEquals(false, alerts["260"]!!.text)
    }
}
