package com.brasaren.smartwater.home

import android.os.Looper
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.LiveData
import com.brasaren.smartwater.base.data.NetworkResult
import com.brasaren.smartwater.base.data.Resource
import com.brasaren.smartwater.base.data.Status
import com.brasaren.smartwater.base.extensions.SELECTED_LOCATION
import com.brasaren.smartwater.base.utils.observeUntil
import com.brasaren.smartwater.standin.StandIn
import com.brasaren.smartwater.standin.VakRoutes
import com.brasaren.smartwater.standin.str
import com.google.gson.JsonArray
import java.time.Duration
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Jobs 24, 28, 29, 30, 31, 34, 45, 47 and 78: the home dashboard, its controls, the devices tab and the inspirations feed. */
@RunWith(RobolectricTestRunner::class)
class HomeJobsTest {
    private val standIn = StandIn.start()
    private val graph = HomeGraph(standIn, standIn.accounts.add("ann@example.com", "Secret123", "Ann", "Lee"))

    init {
        graph.device("vak-1", "VAK", "home")
        graph.device("vak-2", "VAK", "home", connected = false)
        graph.device("hyd-1", "HYD", "cabin")
        runBlocking { graph.dataStore.edit { it[SELECTED_LOCATION] = "home" } }
        graph.loadUser()
    }

    @After
    fun tearDown() = standIn.shutdown()

    private fun <T> LiveData<Resource<T>>.loaded() =
        observeUntil { it.any { r -> r.status != Status.LOADING } }.last { it.status != Status.LOADING }

    @Test
    fun dashboardShowsTheSelectedLocationsDevices() {
        val home = graph.home().apply { refresh() }
        val devices = home.devices.observeUntil { it.any { r -> r.status == Status.SUCCESS && !r.data.isNullOrEmpty() } }
        assertEquals(listOf("vak-1", "vak-2"), devices.last().data!!.map { it.clientId }.sorted())
        val all = graph.deviceList().apply { refresh() }.devices
            .observeUntil { it.any { r -> r.status == Status.SUCCESS && !r.data.isNullOrEmpty() } }
        assertEquals(2, all.last().data!!.size)
    }

    @Test
    fun defaultFaucetMovesToTheChosenDevice() {
        val home = graph.home().apply { refresh() }
        home.devices.observeUntil { it.any { r -> r.status == Status.SUCCESS && !r.data.isNullOrEmpty() } }
        assertEquals(Status.SUCCESS, home.updateDefaultDevice("vak-2", "VAK").loaded().status)
        val faucets = graph.account.devices.map { it.asJsonObject }.filter { it.str("deviceType") == "VAK" }
        assertEquals(listOf(false, true), faucets.map { it.get("defaultFaucet").asBoolean })
        assertEquals(true, graph.deviceDao.getDevicesListAssociatedToLocation(graph.account.id, "home").first { it.clientId == "vak-2" }.defaultFaucet)
        assertEquals(Status.ERROR, graph.deviceList().updateDefaultDevice("gone", "VAK").loaded().status)
    }

    @Test
    fun quickPresetRunsOnTheFaucetAndStopsIt() {
        val preset = graph.createPreset(hashMapOf("nickname" to "Coffee", "deviceType" to "VAK", "temperature" to "hot", "flowRate" to 50))
        val home = graph.home()
        assertEquals(true, home.run(preset.presetId, "vak-1").loaded().data!!.status)
        val reported = VakRoutes.shadow(graph.account, "vak-1").getAsJsonObject("state").getAsJsonObject("reported")
        assertEquals("running", reported.str("state"))
        assertEquals(Status.SUCCESS, home.updateShadow("vak-1", hashMapOf("command" to "stop")).loaded().status)
        assertEquals("idle", reported.str("state"))
        assertFalse(home.run("missing", "vak-1").loaded().data!!.status)
    }

    @Test
    fun chosenDevicesAreKeptForTheHomeScreen() {
        val home = graph.home().apply { refresh() }
        val devices = home.devices.observeUntil { it.any { r -> r.status == Status.SUCCESS && !r.data.isNullOrEmpty() } }
            .last().data!!
        home.updateDevices(devices.map { it.copy(availableOnHomeScreen = it.clientId == "vak-2") })
        val onHome = graph.deviceDao.getDevicesListAssociatedToLocation(graph.account.id, "home").filter { it.availableOnHomeScreen == true }
        assertEquals(listOf("vak-2"), onHome.map { it.clientId })
    }

    @Test
    fun winterizingAHomeRunsTheRoutineUntilItSucceeds() {
        val cabin = runBlocking { graph.locations().create("Cabin", null, null).first { it !is NetworkResult.Loading } }
        val locationId = (cabin as NetworkResult.Success).data!!.locationId
        runBlocking { graph.dataStore.edit { it[SELECTED_LOCATION] = locationId } }
        val home = graph.home()
        home.saveUserPreference("winterize")
        val action = home.isWinterizeUpdated.observeUntil { it.any { a -> a != null } }.last()!!
        assertEquals("winterize", action.routine)
        home.checkWinterizeStatus(action.id, "winterize")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)) // the first check waits API_CALL_DELAY
        home.isWinterizedSelected.observeUntil { it.contains(true) }
        home.getWinterizeStatus()
        val status = home.winterizeResponse.observeUntil { it.any { s -> s != null } }.last()!!
        assertTrue(status.winterize)
        assertEquals(locationId, status.locationId)
    }

    @Test
    fun waterSenseIsEnabledForAllSchedulesOfTheController() {
        graph.account.home.schedules["hyd-1"] = JsonArray().apply {
            add(JsonObject().apply { addProperty("id", "s1"); addProperty("duid", "hyd-1"); addProperty("name", "Lawn"); addProperty("waterSense", false); add("zones", JsonArray()) })
        }
        val result = graph.waterSense().enableWaterSenseForAllSchedules("hyd-1")
            .observeUntil { it.any { r -> r is NetworkResult.Success } }.last()
        val schedules = (result as NetworkResult.Success).data!!.items!!
        assertEquals(listOf(true), schedules.map { it.waterSense })
    }

    @Test
    fun inspirationsFeedShowsArticlesForThisAppVersion() {
        listOf("Save water" to null, "Old tip" to "1.0.0", "Fix a leak" to null).forEach { (text, version) ->
            graph.account.home.inspirations.add(JsonObject().apply {
                addProperty("thumbnail", "t"); addProperty("text", text); addProperty("tagText", "Tips")
                addProperty("tagColor", "#00AAFF"); addProperty("tagVisible", true)
                addProperty("url", "https://www.smartwater.example/$text"); addProperty("version", version)
            })
        }
        val feed = graph.inspirations().inspirations.observeUntil { it.any { l -> l.size == 2 } }.last()
        assertEquals(listOf("Save water", "Fix a leak"), feed.map { it.text })
    }
}
