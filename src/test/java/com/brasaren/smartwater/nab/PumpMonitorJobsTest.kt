/*
 * Checks that alert channels saved through NabSettingsRepository read back per alert, using the
 * Lambda Retrofit and nab API service from the app's providers. Before each test, start() brings
 * up StandIn, adds an account and fetches an access token by posting a password grant straight to
 * the OAuth token endpoint; stop() shuts StandIn down afterwards. Repository LiveData is observed
 * until it leaves LOADING.
 */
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
import com.brasaren.smartwater.standin.Account
import com.brasaren.smartwater.standin.StandIn
import com.google.gson.Gson
import com.google.gson.JsonParser
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The pump monitor's alert channels through the nab repositories as the app wires them, against the stand-ins (the other jobs: PumpMonitorStartJobsTest). */
@RunWith(RobolectricTestRunner::class)
class PumpMonitorJobsTest {
    private lateinit var standIn: StandIn
    private lateinit var account: Account
    private lateinit var token: String
    private val duid = "NAB0001"
    private val executors = AppExecutors()
    /**
     * Lazy, so the client and nabApi are first built in start() and in the test, not at
     * construction.
     */
    private val http by lazy { RetrofitModule.provideOkHttpClient() }
    private val nabApi by lazy { ApiModule.provideLambdaNabApiService(RetrofitModule.provideLambdaRetrofit(http)) }

    @Before
    fun start() {
        standIn = StandIn.start()
        account = standIn.accounts.add("ann@example.com", "secret123", "Ann", "Lee")
        val body = """{"grant_type":"password","username":"ann@example.com","password":"secret123"}"""
        // Reads token.access_token from the JSON reply; use closes the response, and a reply
        // without a body throws here.
        http.newCall(Request.Builder().url(MOEN_BASE_URL + "oauth2/token").post(body.toRequestBody("application/json".toMediaType())).build())
            .execute().use { token = JsonParser.parseString(it.body!!.string()).asJsonObject["token"].asJsonObject["access_token"].asString }
    }

    @After
    fun stop() = standIn.shutdown()

    /**
     * The predicate sees the values so far; observing stops once the latest status is not LOADING,
     * and that value is returned.
     */
    private fun <T> androidx.lifecycle.LiveData<Resource<T>>.result() =
        observeUntil { it.lastOrNull()?.status?.let { s -> s != Status.LOADING } == true }.last()

    private inline fun <reified T> Resource<String>.parsed(): T = Gson().fromJson(data, T::class.java)

    @Test
    fun alertChannelsChosenForAnAlertAreKept() {
        val settings = NabSettingsRepository(executors, nabApi)
        // Alert 262 gets text and push but not email; all three ids are the account's id.
        val saved = settings.updateUserAlertSettings(duid, listOf("262"), isText = true, isEmail = false, isPush = true,
            userId = account.id, contactId = account.id, id = account.id, accessToken = token).result()
        assertEquals(Status.SUCCESS, saved.status)
        // Reads the settings back and keys the first contact's alerts by alertId; a duplicate
        // alertId keeps the later entry.
        val alerts = settings.getUserAlertSettingsByDevice(duid, account.id, token).result().parsed<AlertSettings>()
            .contacts.first().alertSettings.associateBy { it.alertId }
        assertEquals(listOf(true, false), listOf(alerts["262"]!!.text, alerts["262"]!!.email))
        // Alert 260, which the update left out, must have text off.
        assertEquals(false, alerts["260"]!!.text)
    }
}
