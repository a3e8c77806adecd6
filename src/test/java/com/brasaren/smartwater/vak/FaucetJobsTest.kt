/*
 * Removes a faucet preset through a PresetRepository built from the same modules as the app. It
 * runs over a StandIn account holding one VAK and an in-memory Room database, and also checks that
 * VakPreset's case survives a save and reopen. start seeds the account, builds the database and
 * fetches a token by a password grant. stop closes the database before shutting the StandIn down.
 */
package com.brasaren.smartwater.vak

import androidx.lifecycle.LiveData
import androidx.room.Room
import com.brasaren.smartwater.base.AppExecutors
import com.brasaren.smartwater.base.data.Resource
import com.brasaren.smartwater.base.data.Status
import com.brasaren.smartwater.base.data.local.AppDatabase
import com.brasaren.smartwater.base.data.model.vak.VakPreset
import com.brasaren.smartwater.base.data.repositories.PresetRepository
import com.brasaren.smartwater.base.hilt.ApiModule
import com.brasaren.smartwater.base.hilt.RetrofitModule
import com.brasaren.smartwater.base.utils.MOEN_BASE_URL
import com.brasaren.smartwater.base.utils.observeUntil
import com.brasaren.smartwater.standin.Account
import com.brasaren.smartwater.standin.StandIn
import com.google.gson.JsonObject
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
import org.robolectric.RuntimeEnvironment

/** The faucet's preset removal through the repositories the vak screens use, as the app wires them, against the stand-ins (the other jobs: FaucetStartJobsTest). */
@RunWith(RobolectricTestRunner::class)
class FaucetJobsTest {
    private lateinit var standIn: StandIn
    private lateinit var account: Account
    private lateinit var token: String
    private lateinit var db: AppDatabase
    private val faucet = "VAK1234567"
    private val executors = AppExecutors()
    /**
     * These are lazy so nothing is built before start, because presets needs db and db is only set
     * in start.
     */
    private val http by lazy { RetrofitModule.provideOkHttpClient() }
    private val lambda by lazy { RetrofitModule.provideLambdaRetrofit(http) }
    private val presets by lazy {
        PresetRepository(executors, db.presetDao(), ApiModule.provideLambdaPresetApiService(lambda), ApiModule.provideLambdaDeviceOverviewService(lambda))
    }

    @Before
    fun start() {
        standIn = StandIn.start()
        account = standIn.accounts.add("ann@example.com", "secret123", "Ann", "Lee")
        account.devices.add(JsonObject().apply {
            addProperty("clientId", faucet); addProperty("deviceType", "VAK"); addProperty("nickname", "Kitchen"); addProperty("connected", true)
        })
        // allowMainThreadQueries lets the preset DAO run on the test's thread without Room's
        // main-thread check throwing.
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java)
            .allowMainThreadQueries().build()
        val body = """{"grant_type":"password","username":"ann@example.com","password":"secret123"}"""
        // Posts the password grant straight to the token endpoint and keeps token.access_token
        // from the JSON answer. use closes the response afterwards.
        http.newCall(Request.Builder().url(MOEN_BASE_URL + "oauth2/token").post(body.toRequestBody("application/json".toMediaType())).build())
            .execute().use { token = JsonParser.parseString(it.body!!.string()).asJsonObject["token"].asJsonObject["access_token"].asString }
    }

    @After
    fun stop() {
        db.close()
        standIn.shutdown()
    }

    /**
     * Waits until the latest emitted Resource has a status other than LOADING, then returns it.
     * lastOrNull keeps an empty history from throwing.
     */
    private fun <T> LiveData<Resource<T>>.result() =
        observeUntil { it.lastOrNull()?.status?.let { s -> s != Status.LOADING } == true }.last()

    /** Creates a preset as the preset screen sends it; the app then reads it back through the list. */
    private fun createPreset(name: String, temperature: String): com.brasaren.smartwater.base.data.model.Preset {
        val made = presets.create(hashMapOf("nickname" to name, "temperature" to temperature, "deviceType" to "VAK",
            "federatedIdentity" to account.id), token).result()
        assertEquals(Status.SUCCESS, made.status)
        // single fails when the list holds no preset, or more than one, with that nickname.
        return presets.list(account.id, true, token).result().data!!.single { it.nickname == name }
    }

    @Test
    fun deletedPresetLeavesTheList() {
        val made = createPreset("Pasta", "hottest")
        assertEquals(Status.SUCCESS, presets.delete(made.presetId, token).result().status)
        // A null list and an empty list both count as the preset being gone.
        assertTrue(presets.list(account.id, true, token).result().data.isNullOrEmpty())
    }

    /** An amount preset that waits for Start is still one that waits (case 5A, "dispense") when its saved form is opened to edit. */
    @Test
    fun anAmountPresetThatWaitsForStartStaysSoWhenOpenedToEdit() {
        val waits = VakPreset.Builder().amount(VakPreset.Amount(2.0, "cups", "2 cups")).dispenseImmediately(false).build()
        // A 2-cup amount built with dispenseImmediately(false) must come back as NUMBER_5A after
        // toPreset and fromPreset.
        assertEquals(VakPreset.Case.NUMBER_5A, VakPreset.fromPreset(waits.toPreset()).caseNumber)
    }
}
