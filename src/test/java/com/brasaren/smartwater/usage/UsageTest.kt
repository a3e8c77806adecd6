/*
 * Calls UsageRepository's usage endpoint wired as the app wires it, against a StandIn session, and
 * checks how a yearly query buckets usage. The fields log in at construction and build the
 * repository with a DeviceDao proxy, and init seeds three readings. totals then sends one request
 * per device and merges the answers.
 */
package com.brasaren.smartwater.usage

import com.brasaren.smartwater.base.AppExecutors
import com.brasaren.smartwater.base.api.RegistrationApiService
import com.brasaren.smartwater.base.data.Status
import com.brasaren.smartwater.base.data.local.DeviceDao
import com.brasaren.smartwater.base.data.model.Device
import com.brasaren.smartwater.base.data.model.Usage
import com.brasaren.smartwater.base.data.remote.account.UserLoginRequest
import com.brasaren.smartwater.base.data.repositories.UsageRepository
import com.brasaren.smartwater.base.hilt.ApiModule
import com.brasaren.smartwater.base.hilt.RetrofitModule
import com.brasaren.smartwater.base.utils.CLIENT_ID
import com.brasaren.smartwater.base.utils.observeUntil
import com.brasaren.smartwater.standin.StandIn
import com.brasaren.smartwater.standin.addUsage
import com.brasaren.smartwater.ui.usage.UsageSearch
import com.google.gson.Gson
import java.lang.reflect.Proxy
import java.time.Instant
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Water-usage chart rules: UsageRepository's Lambda usage calls as the app builds them, on sessions the stand-in holds (the screens: UsageJobsTest). */
@RunWith(RobolectricTestRunner::class)
class UsageTest {
    private val standIn = StandIn.start()
    private val account = standIn.accounts.add("bo@example.com", "Secret123", "Bo", "Ray")
    private val plain = RetrofitModule.provideOkHttpClient()
    /**
     * Logs in through the registration API with the credentials the account was added with.
     * body()!! fails the test's construction if the login returns no body.
     */
    private val token = runBlocking {
        RetrofitModule.provideRegistrationRetrofit(plain).create(RegistrationApiService::class.java)
            .login(UserLoginRequest("bo@example.com", "Secret123", "password", CLIENT_ID)).body()!!.token.accessToken
    }
    /**
     * This proxy answers every DeviceDao call with null.
     */
    private val noDao = Proxy.newProxyInstance(DeviceDao::class.java.classLoader, arrayOf(DeviceDao::class.java)) { _, _, _ -> null } as DeviceDao
    private val usage = UsageRepository(AppExecutors(), ApiModule.provideLambdaUsageApiService(RetrofitModule.provideLambdaRetrofit(plain)), noDao)
    /**
     * Sent as queryDate, in epoch seconds, on every request, together with a zero timezone offset.
     */
    private val tuesday = Instant.parse("2026-03-10T12:00:00Z")

    init {
        account.addUsage("kitchen", Instant.parse("2026-03-10T08:30:00Z").toEpochMilli(), 2.0)
        account.addUsage("kitchen", Instant.parse("2026-03-12T19:00:00Z").toEpochMilli(), 3.0)
        account.addUsage("bath", Instant.parse("2026-03-10T08:45:00Z").toEpochMilli(), 1.0)
    }

    @After
    fun tearDown() = standIn.shutdown()

    /** Asked the way UsageGraphFragment does: one request per device in the search. */
    private fun totals(search: UsageSearch): Pair<Long, Map<String, Long>> {
        // Waits per device until the LiveData's latest Resource is no longer LOADING, then parses
        // its data as Usage.
        val usages = search.devices.map { device ->
            val result = usage.getUsage(
                mapOf("devices" to listOf(device.clientId), "depth" to search.timeframe, "queryDate" to tuesday.epochSecond, "timezoneOffset" to 0L),
                token, "VAK"
            ).observeUntil { it.last().status != Status.LOADING }.last()
            Gson().fromJson(result.data, Usage::class.java)
        }
        // The total is the sum over all devices. The values maps are merged by key, summing any
        // key that both devices report.
        return usages.sumOf { it.total } to usages.flatMap { it.values.entries }.groupBy({ it.key }, { it.value }).mapValues { it.value.sum() }
    }

    private fun search(timeframe: String, vararg devices: String) = UsageSearch().apply {
        this.timeframe = timeframe
        this.devices = devices.map { Gson().fromJson("""{"clientId":"$it","deviceType":"VAK"}""", Device::class.java) }
    }

    @Test
    fun yearGroupsByMonth() {
        val (year, months) = totals(search("YEARLY", "kitchen", "bath"))
        // The three readings from init, 2.0 + 3.0 + 1.0, come back as one year total of 6_000_000.
        assertEquals(6_000_000L, year)
        // All of the year's usage lands in the single bucket keyed "2", and every other bucket is
        // zero.
        assertEquals(listOf(6_000_000L), months.values.filter { it > 0 })
        assertEquals(6_000_000L, months["2"])
    }
}
