/*
 * Runs the app's valve screens end to end under Robolectric. Each test builds a FloApp over
 * services started by StandIn and opens the app signed in onto the valve's page. It then drives
 * the screens with taps, typing, slides and touches, and checks both what the screen shows and
 * what the services now hold for the account. FloApp's helpers run the main looper until a
 * condition holds, and expect turns a false result into a failure that reports the current
 * destination and visible texts. Several tests read or change service state inside
 * synchronized(standIn.accounts), the same lock FloApp.valve takes.
 */
package com.brasaren.smartwater.flo

import android.os.Looper
import android.widget.TextView
import androidx.core.view.children
import com.brasaren.smartwater.hyd.HydJobsTest
import com.brasaren.smartwater.standin.StandIn
import com.brasaren.smartwater.standin.str
import com.brasaren.smartwater.start.AppHost
import com.github.mikephil.charting.charts.LineChart
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.FirebaseApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import com.brasaren.smartwater.R as AppR

/** The valve's screens, reached from the app's start (signed in, devices tab, tap the valve). */
@RunWith(RobolectricTestRunner::class)
open class FloJobsTest {
    companion object {
        /**
         * Clears any FirebaseApp left by an earlier class before the first test; tearDown clears
         * them again after each test.
         */
        @BeforeClass @JvmStatic
        fun clearFirebaseApps() = FirebaseApp.clearInstancesForTest()
    }

    /**
     * Field initialisers run per test, so each test gets fresh services and a fresh account whose
     * one valve FloApp registers at construction, before open.
     */
    private val standIn = StandIn.start()
    protected val flo = FloApp(standIn)

    @After
    fun tearDown() {
        // Leaving the valve's screens ends their polling before the servers stop.
        runCatching { flo.nav.popBackStack(R.id.floFragment, true); flo.settle(300) }
        // Firebase is cleared before the services stop, so the next test starts with no
        // FirebaseApp.
        FirebaseApp.clearInstancesForTest()
        standIn.shutdown()
    }

    /**
     * Every test here reaches the valve's page through this method, and a subclass can override
     * it.
     */
    protected open fun open() = flo.open()

    /**
     * flo.at waits for the destination and also for its fragment to be resumed with a view.
     */
    private fun at(destination: Int) = expect(flo.at(destination))

    /** Fails with what the screen shows when [done] is false. */
    private fun expect(done: Boolean) { if (!done) fail(flo.screen()) }

    /**
     * Index 3 of the valve page's TabLayout; tab waits until the pager rests on it.
     */
    private fun settingsTab() = flo.tab(3)

    /** From the start, the settings tab's advanced feature [row] opened: the app at [screen]. */
    private fun openAdvanced(row: Int, screen: Int) {
        open()
        settingsTab()
        // The row id is looked up inside layoutAdvancedFeatures, so an equal id elsewhere on
        // screen is not matched.
        flo.tap(R.id.layoutAdvancedFeatures, row)
        at(screen)
    }

    /** 103: on a phone, the valve's page shows its live status; each tab's title reads whole, broken only between words (measured with real fonts). */
    @Test
    @Config(qualifiers = HydJobsTest.PHONE)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun overviewShowsTheValvesLiveStatus() {
        open()
        expect(flo.shows(flo.string(R.string.live_control_flo_status_on)))
        // Each tab's first TextView is its title, and its Layout, measured with native graphics,
        // gives the real line breaks.
        val tabs = flo.activity.findViewById<TabLayout>(R.id.tabLayout)
        for (position in 0 until tabs.tabCount) {
            val title = tabs.getTabAt(position)!!.view.children.filterIsInstance<TextView>().first()
            val lines = title.layout
            // A line passes with no ellipsis and either being the last line or ending in
            // whitespace: "Water " then "usage" passes, "Wat" then "er usage" fails.
            assertTrue("tab ${title.text}", (0 until lines.lineCount).all {
                lines.getEllipsisCount(it) == 0 && (it == lines.lineCount - 1 || title.text[lines.getLineEnd(it) - 1].isWhitespace())
            })
        }
    }

    @Test
    fun closingTheValveChangesTheStateTheOverviewShows() {
        open()
        // The switch is touched like a finger, and the change waits for the update-valve-state
        // dialog's confirmation.
        flo.touch(flo.activity.findViewById(R.id.swValveState))
        flo.answer("update-valve-state", AppR.id.btn_primary)
        expect(flo.shows(flo.string(R.string.live_control_flo_status_off)))
        // The service's valve target is checked as well as the screen.
        assertEquals("closed", flo.valve.getAsJsonObject("valve").str("target"))
    }

    @Test
    fun sensorTrendsChartTheLastDaysPressure() {
        open()
        flo.tap(R.id.chip_choice_24h)
        // The LineChart sits inside the chartPressure layout; the check passes once any data set
        // holds at least one entry.
        val pressure = flo.activity.findViewById<android.view.View>(R.id.chartPressure).findViewById<LineChart>(R.id.lineChart)
        expect(flo.settleUntil { (pressure.data?.dataSets?.sumOf { it.entryCount } ?: 0) > 0 })
    }

    /** The text of the view [id], once the screen is scrolled to it; fails unless a user can see it. */
    private fun read(id: Int) = (flo.reveal(flo.activity.findViewById(id)) as TextView).also { AppHost.reachable(it) }.text.toString()

    /** Runs a health test from the overview until its result shows at [result]. */
    private fun runHealthTest(result: Int) {
        // Waits for the running screen, then up to 20 s for the result destination; at(result)
        // then also waits for that fragment to be resumed.
        flo.tap(R.id.btnRunMicroLeakTest)
        flo.answer("run-health-test", AppR.id.btn_primary)
        at(R.id.microLeakTestRunningFragment)
        expect(flo.settleUntil(20_000) { flo.nav.currentDestination?.id == result })
        at(result)
    }

    @Test
    fun aHealthTestShowsNoLeakThenTheSmallDripItFinds() {
        open()
        runHealthTest(R.id.microLeakTestConfirmationFragment)
        // The service records the first test as completed.
        assertEquals("completed", flo.account.flo.healthTests[flo.valveId]!!.str("status"))
        assertEquals(listOf(R.string.micro_leak_test_success_title, R.string.micro_leak_test_success_description).map { flo.string(it) },
            listOf(read(R.id.tvTitle), read(R.id.tvDescription)))
        flo.tap(R.id.btnDone)
        at(R.id.floFragment)
        // Turning on drip under the lock makes the next health test find a leak.
        synchronized(standIn.accounts) { flo.account.flo.drip = true }
        runHealthTest(R.id.microLeakTestSmallDripDetectedFragment)
        val (loss, pressure, place, time) = listOf(R.id.tv_daily_water_loss, R.id.tv_daily_water_pressure,
            R.id.tv_location_label, R.id.tv_micro_leak_test_duration).map { read(it) }
        // Loss and pressure are compared as exact strings. Place and time are compared only by
        // prefix; the time prefix is the drip text formatted with an empty argument.
        assertEquals(listOf(flo.string(R.string.gal_amount_lost_during_micro_leak_test, "1.5"), "9%"), listOf(loss, pressure))
        assertTrue(place, place.startsWith("${FloApp.NICKNAME}, "))
        assertTrue(time, time.startsWith(flo.string(R.string.micro_leak_test_drip_detected_text, "")))
    }

    @Test
    fun healthTestScheduleIsSavedOnTheDeviceAndTheScreenCloses() {
        open()
        flo.tap(R.id.ivSettings)
        at(R.id.microLeakTestSettingsFragment)
        flo.tap(R.id.swAutomaticTest)
        // a count the slider cannot hold leaves the screen drawn
        flo.type(R.id.input_number_of_daily_tests, "5")
        // draw forces a drawing pass the host's frames skip, so anything that fails while drawing
        // the out-of-range count surfaces here.
        flo.draw()
        at(R.id.microLeakTestSettingsFragment)
        // reachable fails unless a user can see the count slider.
        AppHost.reachable(flo.reveal(flo.activity.findViewById(R.id.slider_number_daily_test)))
        flo.type(R.id.input_number_of_daily_tests, "2")
        // slide maps 3 onto the track between valueFrom and valueTo and touches there.
        flo.slide(R.id.slider_drip_sensitivity, 3f)
        flo.tap(R.id.btnSaveSettings)
        at(R.id.floFragment)
        val config = flo.valve.getAsJsonObject("healthTest").getAsJsonObject("config")
        // Saved on the valve: enabled, 2 tests a day; the sensitivity of 3 is stored on the
        // account.
        assertEquals(listOf(true, 2), listOf(config.get("enabled").asBoolean, config.get("timesPerDay").asInt))
        assertEquals(3, flo.account.flo.smallDripSensitivity)
    }

    @Test
    fun deviceSettingsShowTheValvesDetails() {
        open()
        settingsTab()
        // The firmware version 6.1.0 is formatted into the settings string.
        expect(flo.shows(flo.string(R.string.settings_device_setting_firmware_version, "6.1.0")))
    }

    @Test
    fun renamingTheValveIsWhatTheServicesHoldNext() {
        open()
        settingsTab()
        flo.tap(R.id.layoutDeviceNickname)
        at(R.id.editDeviceFragment)
        flo.type(R.id.inputNickname, "Garage valve")
        flo.tap(R.id.btnApply)
        expect(flo.settleUntil { flo.nav.currentDestination?.id == R.id.floFragment })
        // Both the valve record and the account's device list carry the new nickname.
        assertEquals("Garage valve", flo.valve.str("nickname"))
        assertEquals("Garage valve", flo.account.devices.single().asJsonObject.str("nickname"))
    }

    @Test
    fun restartIsSentAndARemovedValveLeavesTheServices() {
        open()
        settingsTab()
        flo.tap(R.id.btnRestartDevice)
        // In this class the restart and unlink dialogs confirm with btn_secondary, while the other
        // dialogs use btn_primary.
        flo.answer("restart_flo_device", AppR.id.btn_secondary)
        expect(flo.settleUntil { ShadowToast.getTextOfLatestToast() == flo.string(R.string.dlg_restart_device_initiated_message) })
        flo.tap(R.id.btnUnlinkDevice)
        flo.answer("delete_flo_device", AppR.id.btn_secondary)
        expect(flo.settleUntil { flo.nav.currentDestination?.id != R.id.floFragment })
        // Unlinking removes the valve from the partner's devices and empties the account's device
        // list.
        assertFalse(flo.valveId in flo.account.flo.devices)
        assertEquals(0, flo.account.devices.size())
    }

    @Test
    fun aValveThePartnerNoLongerKnowsShowsWhyItsRestartFailed() {
        open()
        // The valve is removed under the lock after the page has loaded, so only the restart
        // request fails. Only the toast's prefix is compared, the failure text formatted with an
        // empty argument.
        synchronized(standIn.accounts) { flo.account.flo.devices.remove(flo.valveId) }
        settingsTab()
        flo.tap(R.id.btnRestartDevice)
        flo.answer("restart_flo_device", AppR.id.btn_secondary)
        expect(flo.settleUntil { ShadowToast.getTextOfLatestToast()?.toString()?.startsWith(flo.string(R.string.dlg_restart_device_failure_message, "")) == true })
    }

    @Test
    fun alertSensitivityIsTheShutoffLevelSaved() {
        openAdvanced(R.id.layoutFloSense, R.id.floSenseFragment)
        // Touching the start of the Compose slider's track saves shutoffLevel 1.
        flo.slide(0f)
        expect(flo.settleUntil { flo.valve.getAsJsonObject("floSense").get("shutoffLevel").asInt == 1 })
    }

    @Test
    fun theLocationRowCompletesTheValvesAddress() {
        openAdvanced(R.id.layoutZoneLocationItem, R.id.floLocationFragment)
        flo.tap(AppR.id.tv_enter_manually)
        // Entering manually fills the street from the services' location; the test waits for 1
        // Main St before typing state and zip.
        expect(flo.settleUntil { flo.activity.findViewById<TextView>(AppR.id.input_street_address).text.toString() == "1 Main St" })
        flo.type(AppR.id.input_state, "IL")
        flo.type(AppR.id.input_zip_code, "62701")
        flo.tap(AppR.id.btn_save_location)
        expect(flo.settleUntil { flo.nav.currentDestination?.id == R.id.floFragment })
        // The postal code reaches the partner's location record, and the state reaches the
        // account's location.
        expect(flo.settleUntil { synchronized(standIn.accounts) { flo.account.flo.locations.values.single().str("postalCode") } == "62701" })
        assertEquals("IL", flo.account.locations.single().asJsonObject.str("state"))
    }

    @Test
    fun editAllOpensTheGroupAndOneAlarmsChannelIsSaved() {
        openAdvanced(R.id.layoutNotifications, R.id.setNotificationFragment)
        flo.tapOn(flo.string(R.string.title_edit_all))
        at(R.id.setNotificationSettingFragment)
        // Edit all opens the group's settings with an email option; back returns to the list,
        // where one alarm row is opened.
        expect(flo.shows(flo.string(AppR.string.email)))
        flo.activity.onBackPressedDispatcher.onBackPressed()
        flo.tapOn("High water usage")
        at(R.id.setNotificationSettingFragment)
        flo.tap(AppR.id.switch_flo_email)
        expect(flo.settleUntil {
            // Alarm settings are read under the lock; the match needs alarmId 11 in home mode with
            // email enabled.
            synchronized(standIn.accounts) { flo.account.flo.alarmSettings.map { it.asJsonObject } }
                .any { it.get("alarmId").asInt == 11 && it.str("systemMode") == "home" && it.get("emailEnabled").asBoolean }
        })
    }

    @Test
    fun homeTraitsShowTheHouseholdOfTheValvesHome() {
        openAdvanced(R.id.layoutHomeTraits, R.id.homeTraitsFragment)
        val household = flo.activity.findViewById<android.view.View>(R.id.layout_household)
        // The household row's subtitle must contain 2.
        expect(flo.settleUntil { household.findViewById<TextView>(R.id.tvSubTitle)?.text?.contains("2") == true })
    }

    @Test
    fun waterUsageShowsTheMonthAndTheDailyGoalIsSaved() {
        open()
        flo.tab(1)
        // The month shows 13 gallons and 68 gallons of budget remain; tapping that text opens the
        // goal screen.
        expect(flo.shows(flo.string(R.string.water_consumption_bar_description, "13", flo.string(AppR.string.gallons))))
        flo.tapText(flo.string(R.string.house_water_usage_remaining_budget, 68, flo.string(AppR.string.gallon_abbr)))
        at(R.id.setWaterGoalFragment)
        flo.type(R.id.et_totalPeople, "120")
        flo.tapOn(flo.string(R.string.save_changes))
        // 120 typed into et_totalPeople is saved as gallonsPerDayGoal 120.
        expect(flo.settleUntil { flo.account.flo.locations.values.single().get("gallonsPerDayGoal").asDouble == 120.0 })
    }

    /** A metric user's daily goal is typed in liters: an empty one, or one at the form's limit, shows the limit and keeps the goal; 120 l is saved as 32 gal. */
    @Test
    fun aMetricUsersDailyGoalIsCheckedInLitersAndSavedInGallons() {
        // Units are set before open, so the app starts in metric.
        flo.account.userFields.addProperty("units", "metric")
        open()
        flo.tab(1)
        // For the metric user, the remaining budget reads 256 liters.
        flo.tapText(flo.string(R.string.house_water_usage_remaining_budget, 256, flo.string(AppR.string.liter_abbr)))
        at(R.id.setWaterGoalFragment)
        fun goal() = synchronized(standIn.accounts) { flo.account.flo.locations.values.single().get("gallonsPerDayGoal").asDouble }
        // crashesDuring gathers the exceptions thrown while the block runs; an empty list means
        // none.
        assertEquals(emptyList<Throwable>(), AppHost.crashesDuring {
            // Both an empty field and 99999 keep the form open with the limit error, formatted
            // with 99999.
            for (liters in listOf("", "99999")) {
                flo.type(R.id.et_totalPeople, liters)
                flo.tapOn(flo.string(R.string.save_changes))
                at(R.id.setWaterGoalFragment)
                assertEquals(flo.string(AppR.string.txt_hint_water_goal, 99999), flo.activity.findViewById<TextInputLayout>(R.id.input_totalPeople).error)
            }
        })
        // The goal stays at 80 gallons after both rejected tries.
        assertEquals(80.0, goal(), 0.0)
        flo.type(R.id.et_totalPeople, "120")
        flo.tapOn(flo.string(R.string.save_changes))
        // 120 l is about 31.7 gal, saved as 32.
        expect(flo.settleUntil { goal() == 32.0 })
    }

    /** A metric user's daily goal typed with a decimal in the home profile: its share per person shows (300.5 l for two: 150 l). */
    @Test
    fun aMetricUsersDecimalGoalInTheHomeProfileShowsItsSharePerPerson() {
        flo.account.userFields.addProperty("units", "metric")
        openAdvanced(R.id.layoutHomeTraits, R.id.homeTraitsFragment)
        // The container button is looked up inside layout_water_consumption.
        flo.tap(R.id.layout_water_consumption, R.id.btnContainer)
        at(AppR.id.floWaterGoalFragment)
        // Typing the decimal must not crash; the per-person share is then formatted as 150.
        assertEquals(emptyList<Throwable>(), AppHost.crashesDuring { flo.type(AppR.id.et_total_people, "300.5") })
        expect(flo.shows(flo.string(AppR.string.prov_flo_water_usage_per_person, "150", flo.string(AppR.string.liter_abbr))))
    }

    @Test
    fun usageByFixtureShowsTheShower() {
        open()
        flo.tab(1)
        expect(flo.shows("Shower"))
    }

    @Test
    fun usageHistoryListsTheValvesEvents() {
        open()
        flo.tab(2)
        expect(flo.shows("Shower"))
    }

    /** The usage tab's showers, then the first shower event, as a finger taps them. */
    private fun tapTheFirstShowerEvent() {
        open()
        flo.tab(2)
        flo.tapOn("Shower")
        // The child list is looked up on each call, because it appears only after the shower row
        // opens.
        fun events() = flo.activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rcvUsageHistoryChild)
        expect(flo.settleUntil { events()?.let { it.isShown && it.childCount > 0 } == true })
        // The first event row is tapped once the list is shown and has rows.
        AppHost.tap(flo.reveal(events().getChildAt(0)))
    }

    @Test
    fun classifyingAnEventAsAnotherFixtureIsSaved() {
        tapTheFirstShowerEvent()
        // Confirming opens the classifier; choosing Toilet must save feedback with id 2 on the
        // first event.
        flo.answer("flo_confirm_fixture", AppR.id.btn_primary)
        at(R.id.classifyFixturesFragment)
        flo.tapOn("Toilet")
        flo.tap(R.id.btnConfirm)
        expect(flo.settleUntil { flo.account.flo.events[0].asJsonObject.get("feedback").takeIf { it.isJsonObject }?.asJsonObject?.get("id")?.asInt == 2 })
    }

    /** A fixture the service could not save offers a retry that closes itself, also once the user has left the app. */
    @Test
    fun theRetryOfferClosesItselfWhileTheAppIsAway() {
        tapTheFirstShowerEvent()
        synchronized(standIn.accounts) { flo.account.flo.events.let { while (it.size() > 0) it.remove(0) } }  // the service lost the event
        fun sheet(tag: String) = flo.activity.supportFragmentManager.findFragmentByTag(tag)
        // The confirmation sheet is found by its tag and tapped through its own view.
        expect(flo.settleUntil { sheet("flo_confirm_fixture")?.view != null })
        AppHost.tap(sheet("flo_confirm_fixture")!!.requireView().findViewById(AppR.id.btn_secondary))
        fun retry() = sheet("flo_retry_fixture")
        expect(flo.settleUntil { retry() != null })  // its own close is 2.75 s away
        // The activity is paused and stopped, then the looper advances 3 s, past the 2.75 s close,
        // so the retry sheet must close itself while stopped.
        AppHost.controller(flo.activity).pause().stop()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertNull(retry())
    }

    @Test
    fun aManualOverrideAddedIsScheduledOnTheValveOnTheDaysChosen() {
        openAdvanced(R.id.layoutManualOverride, R.id.manualOverrideListFragment)
        flo.tap(R.id.btn_add_manual_override)
        at(R.id.manualOverrideFragment)
        flo.type(R.id.inputName, "Vacation")
        flo.tap(R.id.chip_choice_saturday)
        flo.tap(R.id.chip_choice_sunday)
        // a flow rate begun with its decimal point leaves the form as it was
        val flowRate = flo.activity.findViewById<android.view.View>(R.id.layoutSliderFlowRate).findViewById<TextView>(R.id.inputText)
        AppHost.type(flo.reveal(flowRate) as TextView, ".")
        // The home mode checkbox is touched like a finger.
        flo.touch(flo.activity.findViewById(R.id.cbSystemModeHome))
        flo.tap(R.id.btnSave)
        // Waits until the valve's schedule holds an item named Vacation, then checks that only
        // saturday and sunday are true in its daily repeat.
        expect(flo.settleUntil {
            flo.valve.getAsJsonObject("pes").getAsJsonObject("schedule").getAsJsonArray("items").any { it.asJsonObject.str("name") == "Vacation" }
        })
        val days = flo.valve.getAsJsonObject("pes").getAsJsonObject("schedule").getAsJsonArray("items").map { it.asJsonObject }
            .single { it.str("name") == "Vacation" }.getAsJsonObject("repeat").getAsJsonObject("daily")
        assertEquals(setOf("saturday", "sunday"), days.keySet().filter { days.get(it).asBoolean }.toSet())
    }

    @Test
    fun reconnectingTheValveOpensTheWifiSetUp() {
        open()
        settingsTab()
        // The network button is looked up inside the network settings row.
        flo.tap(R.id.layoutDeviceSettingsNetwork, R.id.btn_network)
        at(R.id.reconnectDeviceFragment)
        flo.tap(AppR.id.chip_reconnect)
        // The reconnect chip leads to floInstructionsFragment.
        at(AppR.id.floInstructionsFragment)
    }
}
