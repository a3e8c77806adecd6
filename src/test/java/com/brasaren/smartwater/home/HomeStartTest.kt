/*
 * Drives the home and devices tabs end to end under Robolectric. Each test builds a HomeApp user
 * on the standIn from LauncherTest and seeds the user's account before calling start: devices,
 * presets, inspirations, irrigation schedules or alerts. It then works the screens with taps, tabs
 * and scrolls. Assertions read either what the screen shows (allTexts, shows, waitFor,
 * destination) or the account's JSON after the app has written to it.
 */
package com.brasaren.smartwater.home

import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.FragmentNavigator
import com.brasaren.smartwater.R
import com.brasaren.smartwater.base.utils.CREATE_PRESET_ENDPOINT_V1
import com.brasaren.smartwater.standin.VakRoutes
import com.brasaren.smartwater.standin.addAlert
import com.brasaren.smartwater.standin.alertState
import com.brasaren.smartwater.start.AppHost
import com.brasaren.smartwater.start.LauncherTest
import com.brasaren.smartwater.ui.home.HomeViewModel
import android.widget.TextView
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers

/** The home and devices tabs' jobs from the launcher: 24, 25, 29, 31, 32, 33/49, 34/47, 35, 45, 46, 48 and 78. */
@RunWith(RobolectricTestRunner::class)
class HomeStartTest : LauncherTest() {
    /**
     * Gives every user two locations, ids home and cabin, named Home and Cabin; the ids are what
     * device(...) takes as its third argument.
     */
    private fun user(email: String) = HomeApp(standIn, email).apply {
        location("home", "Home")
        location("cabin", "Cabin")
    }

    @Test
    fun dashboardShowsTheSelectedLocationsDevicesAndAnotherLocationsOnATap() {
        val home = user("dash@example.com")
        home.device("vak-1", "VAK", "home")
        home.device("hyd-1", "HYD", "cabin")
        home.start()
        assertTrue(home.allTexts().toString(), home.shows("VAK vak-1", "Home", "Cabin"))
        // The cabin's HYD device must stay off the dashboard while Home is the selected location.
        assertFalse("HYD hyd-1" in home.allTexts())
        home.tap("Cabin")
        // Both conditions sit in one waitFor, so it passes only once the Cabin list has replaced
        // the Home list, not merely been added to it.
        assertTrue(home.allTexts().toString(), home.waitFor { "HYD hyd-1" in home.allTexts() && "VAK vak-1" !in home.allTexts() })
    }

    @Test
    fun deviceOnTheDashboardOpensItsScreen() {
        val home = user("open@example.com")
        home.device("vak-1", "VAK", "home")
        home.start()
        assertTrue(home.allTexts().toString(), home.shows("VAK vak-1"))
        home.tap("VAK vak-1")
        // The destination is matched by the fragment's class name as a string; the message prints
        // the current destination if the wait times out.
        assertTrue("at ${home.nav().currentDestination}", home.waitFor {
            (home.nav().currentDestination as? FragmentNavigator.Destination)?.className == "com.brasaren.smartwater.vak.VakFragment"
        })
    }

    /** Leaving the app and coming back to home (pause, resume) keeps one watcher of the device list for the live updates, not one more each time. */
    @Test
    fun comingBackToHomeAddsNoSecondDeviceListWatcher() {
        val home = user("back@example.com")
        home.device("vak-1", "VAK", "home")
        home.start()
        assertTrue(home.allTexts().toString(), home.shows("VAK vak-1"))
        // ViewModelProvider on the shown screen returns the HomeViewModel that screen already
        // holds, so devices is the LiveData the screen observes.
        val devices = ViewModelProvider(home.screen())[HomeViewModel::class.java].devices
        // mActiveCount is LiveData's private count of active observers, read by reflection each
        // time the lambda runs.
        val watchers = { ReflectionHelpers.getField<Int>(devices, "mActiveCount") }
        val before = watchers()
        // Three pause and resume cycles: if resume added an observer each time, the count would be
        // up by three.
        repeat(3) { home.controller.pause(); home.controller.resume(); home.idle() }
        assertEquals(before, watchers())
    }

    @Test
    fun quickPresetRunsOnTheFaucet() {
        val home = user("preset@example.com")
        home.device("vak-1", "VAK", "home")
        // Creates the preset through the account's preset endpoint before start, so the first home
        // load lists it; temperature is the string "40".
        VakRoutes.invoke(home.account, CREATE_PRESET_ENDPOINT_V1, JsonObject().apply {
            addProperty("nickname", "Pasta pot"); addProperty("temperature", "40"); addProperty("deviceType", "VAK")
            addProperty("flowRate", 100); addProperty("caseNumber", "4")
        })
        home.start()
        assertTrue(home.allTexts().toString(), home.shows("Pasta pot"))
        val run = { (home.textView("Pasta pot").parent as android.view.View).findViewById<android.view.View>(R.id.iv_preset_run) }
        // the list may be drawn again once its presets load: the button of the row shown now
        assertTrue(home.waitFor { runCatching { run().isShown && run().hasOnClickListeners() }.getOrDefault(false) })
        // The faucet's shadow is seeded before the run: the stand-in runs the preset on that one.
        val reported = VakRoutes.shadow(home.account, "vak-1").getAsJsonObject("state").getAsJsonObject("reported")
        home.scrollTo(run())
        home.tap(run())
        assertTrue(home.waitFor { reported.get("state").asString == "running" })
        // The 40.0 traces back to the preset's "40" temperature.
        assertEquals(40.0, reported.get("temperature").asDouble, 0.0)
    }

    @Test
    fun devicesTabMakesTheFirstFaucetTheDefault() {
        val home = user("default@example.com")
        home.device("vak-1", "VAK", "home")
        home.device("vak-2", "VAK", "home")
        home.start()
        home.tab(R.id.navigation_devices)
        // asJsonObject hands back the account's own objects, so the list sees the defaultFaucet
        // flags the app writes later.
        val faucets = home.account.devices.map { it.asJsonObject }
        assertTrue(home.waitFor { faucets.any { it.get("defaultFaucet")?.asBoolean == true } })
        // Exactly one default, and it is vak-1, the first faucet in account order.
        assertEquals(listOf(true, false), faucets.map { it.get("defaultFaucet")?.asBoolean == true })
    }

    @Test
    fun inspirationsShowOnHomeAndOpenTheArticle() {
        val home = user("tips@example.com")
        // The two tips differ only in version: the one with a null version must show, and "Old
        // tip" with "1.0.0" must not.
        listOf("Save water" to null, "Old tip" to "1.0.0").forEach { (text, version) ->
            home.account.home.inspirations.add(JsonObject().apply {
                addProperty("thumbnail", "t"); addProperty("text", text); addProperty("tagText", "Tips")
                addProperty("tagColor", "#00AAFF"); addProperty("tagVisible", true)
                // The url comes from the text: "Save water" lowercased and with spaces replaced
                // gives save-water, the path asserted below.
                addProperty("url", "https://www.smartwater.example/${text.lowercase().replace(' ', '-')}"); addProperty("version", version)
            })
        }
        val main = home.start()
        assertTrue(home.allTexts().toString(), home.shows("Save water"))
        assertFalse("Old tip" in home.allTexts())
        home.tap("Save water")
        // The tap is expected to start a browser-style ACTION_VIEW intent, read from the
        // Robolectric shadow of the activity start returned.
        val opened = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://www.smartwater.example/save-water", opened.dataString)
    }

    @Test
    fun emptyHomeAddsADeviceThroughTheTypeList() {
        val home = user("empty@example.com")
        home.start()
        // runCatching turns a missing view into a false, so the wait polls until the empty home's
        // add action exists.
        assertTrue(home.waitFor { runCatching { home.view(R.id.action_add_device) }.isSuccess })
        home.tap(R.id.action_add_device)
        assertTrue(home.allTexts().toString(), home.shows("Smart faucet", "Sprinkler controller"))
        home.tap("Smart faucet")
        assertTrue(home.waitFor { home.destination == R.id.baseProvisioningFragment })
    }

    @Test
    fun plusSheetAddsADeviceThroughTheTypeList() {
        val home = user("plus@example.com")
        home.start()
        home.tap("Add")
        home.tap(R.id.tv_add_device)
        assertTrue(home.allTexts().toString(), home.shows("Smart faucet", "Sprinkler controller"))
        home.tap("Sprinkler controller")
        assertTrue(home.waitFor { home.destination == R.id.baseProvisioningFragment })
    }

    @Test
    fun offlineDeviceOffersReconnect() {
        val home = user("reconnect@example.com")
        home.device("vak-9", "VAK", "home", connected = false)
        home.start()
        assertTrue(home.allTexts().toString(), home.shows("VAK vak-9"))
        // Walks up from the row's text through its parents to the first one holding btn_reconnect;
        // first throws if no ancestor has it.
        val card = generateSequence(home.textView("VAK vak-9") as android.view.View) { it.parent as? android.view.View }
            .first { it.findViewById<android.view.View>(R.id.btn_reconnect) != null }
        home.tap(card.findViewById<android.view.View>(R.id.btn_reconnect))
        assertTrue(home.waitFor { home.destination == R.id.reconnectDeviceFragment })
    }

    @Test
    fun devicesTabListsTheDevicesAndOpensOne() {
        val home = user("devices@example.com")
        home.device("vak-1", "VAK", "home")
        home.device("nab-1", "NAB", "home", connected = false)
        home.start()
        home.tab(R.id.navigation_devices)
        assertTrue(home.allTexts().toString(), home.shows("VAK vak-1", "NAB nab-1"))
        AppHost.reachable(home.textView("NAB nab-1"))
        home.tap("VAK vak-1")
        // Any destination other than the devices tab counts, so the test does not pin which screen
        // a VAK opens on.
        assertTrue(home.waitFor { home.destination != R.id.navigation_devices && home.destination != null })
    }

    @Test
    fun waterSenseWidgetTurnsItOnForEverySchedule() {
        val home = user("watersense@example.com")
        home.device("hyd-1", "HYD", "home")
        home.account.irrigation.add("schedules", JsonArray().apply {
            add(JsonObject().apply {
                addProperty("id", "s1"); addProperty("duid", "hyd-1"); addProperty("name", "Lawn")
                // The one schedule starts with waterSense false; the widget's flow must flip it.
                addProperty("waterSense", false); add("zones", JsonArray())
            })
        })
        home.start()
        assertTrue(home.allTexts().toString(), home.waitFor { runCatching { home.view(R.id.btn_discover_now) }.isSuccess })
        home.tap(R.id.btn_discover_now)
        assertTrue(home.waitFor { home.destination == R.id.waterSenseDetailsFragment })
        val turnOn = home.app.getString(R.string.turn_on_now)
        // Taps continue only while its label is not yet turn_on_now, at most four times. If the
        // label turns after two taps, the last two rounds skip.
        repeat(4) { if ((home.view(R.id.btn_continue) as TextView).text != turnOn) home.tap(R.id.btn_continue) }
        // This tap is the one on the turn_on_now button.
        home.tap(R.id.btn_continue)
        assertTrue(home.waitFor { home.destination == R.id.navigation_home })
        val schedule = home.account.irrigation.getAsJsonArray("schedules")[0].asJsonObject
        assertTrue(schedule.get("waterSense").asBoolean)
    }

    @Test
    fun healthCardListsTheCurrentAlertsAndSilencesOne() {
        val home = user("health@example.com")
        home.device("vak-1", "VAK", "home")
        home.account.addAlert("vak-1", "VAK vak-1", "VAK", "home", "critical", "Leak detected", "Water is running")
        home.account.addAlert("vak-1", "VAK vak-1", "VAK", "home", "warning", "Change filter", "Filter is old")
        home.start()
        home.tapCompose(null, within = home.app.getString(R.string.attention_needed))
        assertTrue(home.composeTexts().toString(), home.settle { home.composeTexts().containsAll(listOf("Leak detected", "Change filter")) })
        home.tapCompose(home.app.getString(R.string.alert_silence), within = "Leak detected")
        // Destructuring takes the first two events, expected in the order addAlert added them:
        // leak, then filter.
        val (leak, filter) = home.account.alertState.events
        assertTrue(home.settle { "\"suppressed\":true" in leak.toString() })
        // Only the silenced alert is suppressed; the other keeps its state.
        assertFalse("\"suppressed\":true" in filter.toString())
    }
}
