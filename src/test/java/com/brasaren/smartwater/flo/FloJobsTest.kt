package com.brasaren.smartwater.flo

import android.view.MotionEvent
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import com.brasaren.smartwater.standin.StandIn
import com.brasaren.smartwater.standin.str
import com.github.mikephil.charting.charts.LineChart
import com.google.firebase.FirebaseApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.fail
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import com.brasaren.smartwater.R as AppR

/** Jobs 103-120: the valve's screens, reached from the app's start (signed in, devices tab, tap the valve). */
@RunWith(RobolectricTestRunner::class)
open class FloJobsTest {
    companion object {
        @BeforeClass @JvmStatic
        fun clearFirebaseApps() = FirebaseApp.clearInstancesForTest()
    }

    private val standIn = StandIn.start()
    protected val flo = FloApp(standIn)

    @After
    fun tearDown() {
        // Leaving the valve's screens ends their polling before the servers stop.
        runCatching { flo.nav.popBackStack(R.id.floFragment, true); flo.settle(300) }
        FirebaseApp.clearInstancesForTest()
        standIn.shutdown()
    }

    protected open fun open() = flo.open()

    private fun at(destination: Int) = expect(flo.at(destination))

    /** Fails with what the screen shows when [done] is false. */
    private fun expect(done: Boolean) { if (!done) fail(flo.screen()) }

    private fun settingsTab() = flo.tab(3)

    @Test
    fun overviewShowsTheValvesLiveStatus() {
        open()
        expect(flo.shows(flo.string(R.string.live_control_flo_status_on)))
    }

    @Test
    fun closingTheValveChangesTheStateTheOverviewShows() {
        open()
        flo.activity.findViewById<CompoundButton>(R.id.swValveState).apply { isPressed = true; performClick() }
        flo.answer("update-valve-state", AppR.id.btn_primary)
        expect(flo.shows(flo.string(R.string.live_control_flo_status_off)))
        assertEquals("closed", flo.valve.getAsJsonObject("valve").str("target"))
    }

    @Test
    fun sensorTrendsChartTheLastDaysPressure() {
        open()
        flo.tap(R.id.chip_choice_24h)
        val pressure = flo.activity.findViewById<android.view.View>(R.id.chartPressure).findViewById<LineChart>(R.id.lineChart)
        expect(flo.settleUntil { (pressure.data?.dataSets?.sumOf { it.entryCount } ?: 0) > 0 })
    }

    @Test
    fun sleepModeTurnedOnPutsTheValveToSleep() {
        open()
        val mode = flo.activity.findViewById<CompoundButton>(R.id.sw_mode)
        mode.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        flo.answer("sleep_mode_turn_on", AppR.id.btn_primary)
        expect(flo.settleUntil { mode.isChecked })
        assertEquals("sleep", flo.valve.getAsJsonObject("systemMode").str("target"))
    }

    @Test
    fun aHealthTestStartedRunsToItsResult() {
        open()
        flo.tap(R.id.btnRunMicroLeakTest)
        flo.answer("run-health-test", AppR.id.btn_primary)
        at(R.id.microLeakTestRunningFragment)
        expect(flo.settleUntil(20_000) { flo.nav.currentDestination?.id == R.id.microLeakTestConfirmationFragment })
        assertEquals("completed", flo.account.flo.healthTests[flo.valveId]!!.str("status"))
    }

    @Test
    fun healthTestScheduleIsSavedOnTheDevice() {
        open()
        flo.tap(R.id.ivSettings)
        at(R.id.microLeakTestSettingsFragment)
        flo.activity.findViewById<CompoundButton>(R.id.swAutomaticTest).isChecked = true
        flo.tap(R.id.btnSaveSettings)
        expect(flo.settleUntil { flo.valve.getAsJsonObject("healthTest").getAsJsonObject("config").get("enabled").asBoolean })
    }

    @Test
    fun deviceSettingsShowTheValvesDetails() {
        open()
        settingsTab()
        expect(flo.shows(flo.string(R.string.settings_device_setting_firmware_version, "6.1.0")))
    }

    @Test
    fun renamingTheValveIsWhatTheServicesHoldNext() {
        open()
        settingsTab()
        flo.tap(R.id.layoutDeviceNickname)
        at(R.id.editDeviceFragment)
        flo.activity.findViewById<EditText>(R.id.inputNickname).setText("Garage valve")
        flo.tap(R.id.btnApply)
        expect(flo.settleUntil { flo.nav.currentDestination?.id == R.id.floFragment })
        assertEquals("Garage valve", flo.valve.str("nickname"))
        assertEquals("Garage valve", flo.account.devices.single().asJsonObject.str("nickname"))
    }

    @Test
    fun restartIsSentAndARemovedValveLeavesTheServices() {
        open()
        settingsTab()
        flo.tap(R.id.btnRestartDevice)
        flo.answer("restart_flo_device", AppR.id.btn_secondary)
        expect(flo.settleUntil { ShadowToast.getTextOfLatestToast() == flo.string(R.string.dlg_restart_device_initiated_message) })
        flo.tap(R.id.btnUnlinkDevice)
        flo.answer("delete_flo_device", AppR.id.btn_secondary)
        expect(flo.settleUntil { flo.nav.currentDestination?.id != R.id.floFragment })
        assertFalse(flo.valveId in flo.account.flo.devices)
        assertEquals(0, flo.account.devices.size())
    }

    @Test
    fun aValveThePartnerNoLongerKnowsShowsWhyItsRestartFailed() {
        open()
        synchronized(standIn.accounts) { flo.account.flo.devices.remove(flo.valveId) }
        settingsTab()
        flo.tap(R.id.btnRestartDevice)
        flo.answer("restart_flo_device", AppR.id.btn_secondary)
        expect(flo.settleUntil { ShadowToast.getTextOfLatestToast()?.toString()?.startsWith(flo.string(R.string.dlg_restart_device_failure_message, "")) == true })
    }

    @Test
    fun alertSensitivityIsTheShutoffLevelSaved() {
        open()
        settingsTab()
        flo.tap(R.id.layoutAdvancedFeatures, R.id.layoutFloSense)
        at(R.id.floSenseFragment)
        flo.slide(1f)
        expect(flo.settleUntil { flo.valve.getAsJsonObject("floSense").get("shutoffLevel").asInt == 1 })
    }

    @Test
    fun notificationSettingsListTheAlarmsBySeverity() {
        open()
        settingsTab()
        flo.tap(R.id.layoutAdvancedFeatures, R.id.layoutNotifications)
        at(R.id.setNotificationFragment)
        expect(flo.shows(flo.string(R.string.warning)))
    }

    @Test
    fun homeTraitsShowTheHouseholdOfTheValvesHome() {
        open()
        settingsTab()
        flo.tap(R.id.layoutAdvancedFeatures, R.id.layoutHomeTraits)
        at(R.id.homeTraitsFragment)
        val household = flo.activity.findViewById<android.view.View>(R.id.layout_household)
        expect(flo.settleUntil { household.findViewById<TextView>(R.id.tvSubTitle)?.text?.contains("2") == true })
    }

    @Test
    fun waterUsageShowsTheMonthAndTheDailyGoalIsSaved() {
        open()
        flo.tab(1)
        expect(flo.shows(flo.string(R.string.water_consumption_bar_description, "13", flo.string(AppR.string.gallons))))
        flo.tapText(flo.string(R.string.house_water_usage_remaining_budget, 68, flo.string(AppR.string.gallon_abbr)))
        at(R.id.setWaterGoalFragment)
        flo.activity.findViewById<EditText>(R.id.et_totalPeople).setText("120")
        flo.tap(R.id.ll)
        expect(flo.settleUntil { flo.account.flo.locations.values.single().get("gallonsPerDayGoal").asDouble == 120.0 })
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

    @Test
    fun classifyingAnEventAsAnotherFixtureIsSaved() {
        open()
        flo.tab(2)
        flo.tapOn("Shower")
        fun events() = flo.activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rcvUsageHistoryChild)
        expect(flo.settleUntil { events()?.let { it.isShown && it.childCount > 0 } == true })
        events().getChildAt(0).performClick()
        flo.answer("flo_confirm_fixture", AppR.id.btn_primary)
        at(R.id.classifyFixturesFragment)
        flo.tapOn("Toilet")
        flo.tap(R.id.btnConfirm)
        expect(flo.settleUntil { flo.account.flo.events[0].asJsonObject.get("feedback").takeIf { it.isJsonObject }?.asJsonObject?.get("id")?.asInt == 2 })
    }

    @Test
    fun aManualOverrideAddedIsScheduledOnTheValve() {
        open()
        settingsTab()
        flo.tap(R.id.layoutAdvancedFeatures, R.id.layoutManualOverride)
        at(R.id.manualOverrideListFragment)
        flo.tap(R.id.btn_add_manual_override)
        at(R.id.manualOverrideFragment)
        flo.activity.findViewById<EditText>(R.id.inputName).setText("Vacation")
        flo.activity.findViewById<CompoundButton>(R.id.chip_choice_monday).isChecked = true
        flo.activity.findViewById<CompoundButton>(R.id.cbSystemModeHome).apply { isPressed = true; performClick() }
        flo.tap(R.id.btnSave)
        expect(flo.settleUntil {
            flo.valve.getAsJsonObject("pes").getAsJsonObject("schedule").getAsJsonArray("items").any { it.asJsonObject.str("name") == "Vacation" }
        })
    }

    @Test
    fun reconnectingTheValveOpensTheWifiSetUp() {
        open()
        settingsTab()
        flo.tap(R.id.layoutDeviceSettingsNetwork, R.id.btn_network)
        at(R.id.reconnectDeviceFragment)
        flo.tap(AppR.id.chip_reconnect)
        at(AppR.id.floInstructionsFragment)
    }
}
