package com.brasaren.smartwater.hyd

import android.view.Choreographer
import android.view.View
import android.widget.CompoundButton
import com.brasaren.smartwater.hyd.ui.overview.ManualRunOverviewFragment
import com.brasaren.smartwater.hyd.ui.overview.ManualRunZonesOrderDurationFragment
import com.brasaren.smartwater.hyd.ui.overview.ManualRunZoneStatusFragment
import com.brasaren.smartwater.hyd.ui.schedules.ScheduleFragment
import com.brasaren.smartwater.hyd.ui.schedules.SelectZonesFragment
import com.brasaren.smartwater.hyd.ui.schedules.ScheduleDetailsFragment
import com.brasaren.smartwater.hyd.ui.schedules.OrderDurationFragment
import com.brasaren.smartwater.hyd.ui.schedules.FrequencyBottomSheetDialogFragment
import com.brasaren.smartwater.hyd.ui.overview.PrecipitationHistoryFragment
import com.brasaren.smartwater.hyd.ui.zones.ZoneFragment
import com.brasaren.smartwater.hyd.ui.zones.ZoneDetailsFragment
import com.brasaren.smartwater.hyd.ui.zones.ZoneSubDetailsFragment
import com.brasaren.smartwater.hyd.ui.zones.BottomSheetManualRunDurationFragment
import com.brasaren.smartwater.hyd.ui.zones.TestZoneFragment
import com.brasaren.smartwater.hyd.ui.zones.ChooseSoilSensorFragment
import com.brasaren.smartwater.hyd.ui.sensors.SensorDetailsFragment
import com.brasaren.smartwater.hyd.ui.sensors.CustomizeSensorNameFragment
import com.brasaren.smartwater.hyd.ui.sensors.SensorPairingFragment
import com.brasaren.smartwater.hyd.ui.sensors.SensorNotPairingBottomSheetDialogFragment
import android.os.Looper
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import com.brasaren.smartwater.standin.IrrigationRoutes
import com.brasaren.smartwater.hyd.ui.usage.WateringHistoryItemDetailsFragment
import com.brasaren.smartwater.hyd.ui.settings.EditDeviceFragment
import com.brasaren.smartwater.ui.provisioning.register.ExtraLocationInfoFragment
import com.brasaren.smartwater.hyd.ui.settings.DeviceSubSettingFragment
import com.brasaren.smartwater.hyd.ui.settings.WeatherFragment
import com.brasaren.smartwater.hyd.ui.settings.SeasonalAdjustmentsFragment
import com.google.android.material.textfield.TextInputLayout
import com.brasaren.smartwater.hyd.ui.settings.ZoneConfigurationFragment
import com.brasaren.smartwater.hyd.ui.settings.ZoneDetectionTroubleshootBottomSheetDialogFragment
import com.brasaren.smartwater.hyd.ui.overview.BottomSheetPauseDurationFragment
import androidx.fragment.app.DialogFragment
import com.brasaren.smartwater.hyd.ui.settings.ZoneDiagnosticsFragment
import com.brasaren.smartwater.hyd.ui.settings.ZoneDiagnosticsResultFragment
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brasaren.smartwater.standin.StandIn
import com.brasaren.smartwater.start.AppHost
import com.brasaren.smartwater.base.extensions.storeUnits
import com.brasaren.smartwater.dagger.DfmModuleDependencies
import androidx.datastore.preferences.core.edit
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.runBlocking
import com.brasaren.smartwater.standin.str
import com.google.firebase.FirebaseApp
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import com.brasaren.smartwater.R as AppR

/** The irrigation controller's jobs, each from the launcher: sign in, devices tab, tap the controller, then the job on screen. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1400dp") // a tall phone: the zone list, a zone's buttons and the usage tab's history fit without scrolling
class HydJobsTest {
    companion object {
        @BeforeClass @JvmStatic
        fun clearFirebase() = FirebaseApp.clearInstancesForTest()

        /** A phone-sized window. */
        const val PHONE = "w411dp-h891dp"
    }

    private val standIn = StandIn.start()
    private val hyd = HydApp(standIn)

    @After
    fun tearDown() {
        FirebaseApp.clearInstancesForTest()
        standIn.shutdown()
    }

    private fun schedule(name: String, vararg days: String) = JsonObject().apply {
        addProperty("id", "s-$name"); addProperty("duid", HydApp.DUID); addProperty("name", name)
        addProperty("type", "scheduled"); addProperty("status", "active"); addProperty("frequency", "weekly")
        add("daysOfWeek", JsonArray().apply { days.forEach { add(it) } })
        add("zones", JsonArray().apply { add(JsonObject().apply { addProperty("id", "zone-1"); addProperty("duration", 600) }) })
    }.also { s -> (hyd.account.irrigation.getAsJsonArray("schedules") ?: JsonArray().also { hyd.account.irrigation.add("schedules", it) }).add(s) }

    /** 121: the controller's page opens on its overview, named, and tells the cloud the user is looking. */
    @Test
    fun overviewShowsTheControllerAndReportsPresence() {
        hyd.open()
        hyd.waitShown("Backyard")
        hyd.until("presence sent") { hyd.account.irrigation.has("presence") }
        assertTrue(hyd.view<android.view.View>(R.id.btn_manual_run).isEnabled)
    }

    /** 123: a manual run of two zones, picked zone 2 then zone 1 and set to 12 minutes each, runs them in that order. */
    @Test
    fun manualRunOfTwoZonesRunsThemInTheOrderPicked() {
        hyd.open()
        val run = runZones("Zone 2", "Zone 1", minutes = 12)
        assertEquals(listOf("zone-2" to 720, "zone-1" to 720), run.getAsJsonArray("zones").map { it.asJsonObject.let { z -> z.str("id") to z.get("duration").asInt } })
        hyd.until("back on the overview with the run shown") { hyd.current() is HydFragment && hyd.find<android.view.View>(R.id.cardLayoutMiniPlayer) != null }
    }

    /** 123: with one zone that can run, "Select all" ticks it; once it is unticked, "Select all" is offered again and ticks it again. */
    @Test
    fun selectAllIsOfferedAgainOnceItsZonesAreUnticked() {
        (2..4).forEach { hyd.zone(it).addProperty("enabled", false) }
        hyd.open()
        hyd.click(R.id.btn_manual_run)
        hyd.at(ManualRunOverviewFragment::class.java)
        hyd.tap(hyd.app.getString(R.string.select_all))
        hyd.waitShown(hyd.app.getString(R.string.deselect_all))
        hyd.check("Zone 1", R.id.cb_zone)
        hyd.tap(hyd.app.getString(R.string.select_all))
        hyd.until("zone 1 ticked again") { hyd.all(hyd.view(R.id.zoneList)).any { it.id == R.id.cb_zone && (it as CompoundButton).isChecked } }
    }

    /** From the overview: manual run of [zones] in that order (all set to [minutes] if given); returns the run the stand-in started. */
    private fun runZones(vararg zones: String, minutes: Int? = null): JsonObject {
        hyd.click(R.id.btn_manual_run)
        hyd.at(ManualRunOverviewFragment::class.java)
        zones.forEach { hyd.check(it, R.id.cb_zone) }
        hyd.click(R.id.btnContinue)
        hyd.at(ManualRunZonesOrderDurationFragment::class.java)
        minutes?.let { setAll(R.id.tvSetAll, it) }
        hyd.click(R.id.btnManualRun)
        hyd.until("the run started") { running() }
        return hyd.schedules().single { it.str("type") == "manual" }
    }

    /** Taps "set all" [setAllId], types [minutes] into the duration sheet and saves it. */
    private fun setAll(setAllId: Int, minutes: Int) {
        val screen = hyd.current()!!.javaClass
        hyd.click(setAllId)
        hyd.until("duration sheet") { hyd.current() is DialogFragment }
        hyd.type(R.id.inputText, "$minutes")
        hyd.click(R.id.btnSave)
        hyd.until("sheet closed") { screen.isInstance(hyd.current()) }
    }

    private fun running() = hyd.irrigation().getAsJsonObject("wateringState").get("running").asBoolean

    /** 124: a running program's status sheet skips the current zone, then stops the run. */
    @Test
    fun runningProgramSkipsAZoneThenStops() {
        hyd.open()
        val run = runZones("Zone 2", "Zone 1")
        hyd.until("back on the overview") { hyd.current() is HydFragment }
        hyd.click(R.id.layoutClick)
        hyd.at(ManualRunZoneStatusFragment::class.java)
        hyd.click(R.id.ivSkip)
        hyd.until("zone 2 skipped") { hyd.schedules().single { it.str("id") == run.str("id") }.getAsJsonArray("zones").size() == 1 }
        hyd.click(R.id.ivStop)
        hyd.until("run stopped") { !running() }
        hyd.until("status sheet closed") { hyd.current() is HydFragment }
    }

    /** 124: the overview's player pauses the running program for the 30 minutes picked. */
    @Test
    fun runningProgramPausesForThirtyMinutes() {
        hyd.open()
        runZones("Zone 1")
        hyd.until("back on the overview with the run shown") { hyd.current() is HydFragment && hyd.find<android.view.View>(R.id.ivPause) != null }
        hyd.click(R.id.ivPause)
        hyd.at(BottomSheetPauseDurationFragment::class.java)
        hyd.click(R.id.midMinPause)
        hyd.click(R.id.btnPauseRun)
        hyd.until("paused for 30 minutes") { hyd.irrigation().get("pausedFor")?.asInt == 1800 }
        hyd.view<android.view.View>(R.id.ivContinue)
    }

    /** 126: the schedules tab lists the controller's schedules; turning schedules off in settings disables them all. */
    @Test
    fun scheduleListShowsSchedulesAndAllCanBeTurnedOff() {
        schedule("Lawn", "monday"); schedule("Beds", "friday")
        hyd.open(3)
        hyd.waitShown("Lawn"); hyd.waitShown("Beds")
        hyd.tab(5)
        val enabled = hyd.inside<CompoundButton>(R.id.schedules_enabled_item, AppR.id.switch_status)
        hyd.until("schedules shown enabled") { enabled.isChecked }
        hyd.click(enabled)
        hyd.until("watering off") { hyd.irrigation().str("wateringMode") == "off" }
        hyd.waitShown(hyd.app.getString(R.string.zone_schedules_disabled))
    }

    /** 127: a schedule's page turns it off, then removes it. */
    @Test
    fun scheduleCanBeTurnedOffAndRemoved() {
        schedule("Lawn", "monday")
        hyd.open(3)
        hyd.tap("Lawn")
        hyd.at(ScheduleFragment::class.java)
        val switch = hyd.view<CompoundButton>(AppR.id.switch_status)
        hyd.until("schedule shown on") { switch.isChecked }
        hyd.click(switch)
        hyd.until("schedule off") { hyd.schedules().single().str("status") == "inactive" }
        hyd.click(R.id.btn_remove_schedule)
        hyd.tap(hyd.app.getString(R.string.confirm_delete))
        hyd.until("schedule removed") { hyd.schedules().isEmpty() }
    }

    /** 130: the zones tab lists the controller's zones; a tap opens the zone. */
    @Test
    fun zoneListShowsTheZonesAndOpensOne() {
        hyd.open(2)
        listOf("Zone 1", "Zone 2", "Zone 3", "Zone 4").forEach { hyd.waitShown(it) }
        hyd.tap("Zone 3")
        hyd.at(ZoneFragment::class.java)
        hyd.waitShown("Zone 3")
    }

    /** 131: a zone's page turns the zone off. */
    @Test
    fun zonePageTurnsTheZoneOff() {
        hyd.open(2)
        hyd.tap("Zone 2")
        hyd.at(ZoneFragment::class.java)
        hyd.click(hyd.view<CompoundButton>(AppR.id.switch_status))
        hyd.until("zone 2 off") { !hyd.zone(2).get("enabled").asBoolean }
        assertTrue(hyd.zone(1).get("enabled").asBoolean)
    }

    /** 122: the overview's next-run card names the next active schedule and opens it. */
    @Test
    fun overviewShowsTheNextRunAndOpensItsSchedule() {
        schedule("Lawn", "monday")
        hyd.open()
        hyd.waitShown(hyd.app.getString(R.string.hyd_schedule_next_run))
        hyd.tap("Lawn")
        hyd.at(ScheduleFragment::class.java)
    }

    /** 125: the overview's weather card shows the controller's weather; precipitation history opens from it. */
    @Test
    fun weatherOverviewShowsTodayAndOpensPrecipitationHistory() {
        hyd.open()
        hyd.waitShown(hyd.app.getString(AppR.string.fahrenheit_with_degree_symbol, "68"))
        hyd.waitShown(hyd.app.getString(R.string.hyd_weather_details_in, "0.4"))
        hyd.click(R.id.tv_precipitation_history)
        hyd.at(PrecipitationHistoryFragment::class.java)
    }

    /** 128: a new schedule (zones 1 and 3, 12 minutes each, Mondays and Thursdays) is created with its zones, durations and days. */
    @Test
    fun newScheduleShowsInTheListWithItsDays() {
        hyd.open(3)
        hyd.click(R.id.btn_add_new_schedule_empty)
        hyd.at(SelectZonesFragment::class.java)
        hyd.check("Zone 1", R.id.cb_zone)
        hyd.check("Zone 3", R.id.cb_zone)
        hyd.click(R.id.btn_continue)
        hyd.at(ScheduleDetailsFragment::class.java)
        hyd.type(R.id.input_schedule_name, "Lawn")
        pickDays(R.id.monday, R.id.thursday)
        hyd.click(R.id.btn_continue)
        hyd.at(OrderDurationFragment::class.java)
        setAll(R.id.tv_set_all, 12)
        hyd.click(R.id.btn_create_schedule)
        hyd.until("schedule created") { hyd.schedules().any { it.str("name") == "Lawn" } }
        val lawn = hyd.schedules().single { it.str("name") == "Lawn" }
        assertEquals(listOf("monday", "thursday"), lawn.getAsJsonArray("daysOfWeek").map { it.asString })
        assertEquals(listOf("zone-1" to 720, "zone-3" to 720), lawn.getAsJsonArray("zones").map { it.asJsonObject.let { z -> z.str("id") to z.get("duration").asInt } })
        hyd.until("back on the controller") { hyd.current() is HydFragment }
        hyd.tab(3)
        hyd.until("the new schedule listed") { listed(R.id.schedule_list, R.id.tvTitle).contains("Lawn") }
    }

    /** The texts of the views [itemId] in the rows the shown list [listId] holds. */
    private fun listed(listId: Int, itemId: Int): List<String> = hyd.find<RecyclerView>(listId)?.let { list ->
        (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(itemId)?.text?.toString() }
    } ?: emptyList()

    /** 129: editing a schedule's details changes its days. */
    @Test
    fun editedScheduleDetailsChangeItsDays() {
        schedule("Lawn", "monday")
        hyd.open(3)
        hyd.tap("Lawn")
        hyd.at(ScheduleFragment::class.java)
        hyd.click(R.id.schedule_details_card)
        hyd.at(ScheduleDetailsFragment::class.java)
        pickDays(R.id.monday, R.id.saturday)
        hyd.click(R.id.btn_save)
        hyd.until("days saved") { hyd.schedules().single().getAsJsonArray("daysOfWeek").map { it.asString } == listOf("saturday") }
    }

    /** Opens the frequency sheet from the schedule details and toggles [days] as specific days. */
    private fun pickDays(vararg days: Int) {
        hyd.click(R.id.input_frequency)
        hyd.until("frequency sheet") { hyd.current() is FrequencyBottomSheetDialogFragment }
        hyd.click(R.id.rbSpecific)
        days.forEach { hyd.click(it) }
        hyd.click(R.id.btnSave)
        hyd.until("sheet closed") { hyd.current() is ScheduleDetailsFragment }
    }

    /** Opens zone [i] from the zones tab. */
    private fun openZone(i: Int) {
        hyd.open(2)
        hyd.tap("Zone $i")
        hyd.at(ZoneFragment::class.java)
    }

    /** 132: a zone's details rename the zone and turn its fault detection off; each detail page shows its own controls only. */
    @Test
    fun zoneDetailsRenameTheZone() {
        openZone(2)
        hyd.click(R.id.zone_details_card)
        hyd.at(ZoneDetailsFragment::class.java)
        hyd.click(R.id.zone_name_card)
        assertEquals("cards on the name page", emptyList<String>(), shown<TextView>(R.id.tvTitle).map { it.text.toString() })
        hyd.type(R.id.zoneNickname, "Roses")
        hyd.activity.onBackPressedDispatcher.onBackPressed()
        hyd.at(ZoneDetailsFragment::class.java)
        // the soil types are one radio group; their three cards show, titled, only while "Advanced details" is open
        hyd.click(R.id.zone_soil_type_card)
        val loam = hyd.app.getString(AppR.string.loam)
        val options = intArrayOf(R.id.item1, R.id.item2, R.id.item3, R.id.item4, R.id.item5, R.id.item6, R.id.item7, R.id.item8)
        hyd.click(shown<CompoundButton>(*options).first { it.text.toString() == loam })
        assertEquals(listOf(loam), shown<CompoundButton>(*options).filter { it.isChecked }.map { it.text.toString() })
        assertEquals("cards while closed", emptyList<String>(), shown<TextView>(R.id.tvTitle).map { it.text.toString() })
        hyd.click(R.id.advanced_details)
        assertEquals(listOf(R.string.cycle_run, R.string.soak_delay, R.string.allowable_deplete).map { hyd.app.getString(it) },
            shown<TextView>(R.id.tvTitle).map { it.text.toString() })
        hyd.click(R.id.advanced_details)
        assertEquals("cards once closed", emptyList<String>(), shown<TextView>(R.id.tvTitle).map { it.text.toString() })
        hyd.activity.onBackPressedDispatcher.onBackPressed()
        hyd.at(ZoneDetailsFragment::class.java)
        // fault detection switched off, and "Disable" confirmed in the sheet that asks
        hyd.click(hyd.inside<CompoundButton>(R.id.layout_zone_fault_detection_item, AppR.id.switch_status))
        hyd.tap(hyd.app.getString(R.string.disable))
        hyd.click(R.id.button_save_changes)
        hyd.until("zone renamed") { hyd.zone(2).str("name") == "Roses" }
        assertFalse(hyd.zone(2).get("auditEnabled").asBoolean)
    }

    /** 132: for a user in inches, a zone's type sets its root depth: a lawn's 6 in, then the 15 in of shrubs once picked, saved with the zone. */
    @Test
    fun zoneTypeSetsTheRootDepthInInches() {
        hyd.account.userFields.addProperty("units", "imperial")
        openZone(2)
        hyd.click(R.id.zone_details_card)
        hyd.at(ZoneDetailsFragment::class.java)
        hyd.click(R.id.zone_type_card)
        hyd.click(R.id.advanced_details)
        val depth = hyd.inside<TextInputLayout>(R.id.advancedItem4, R.id.textInputLayout).editText!!
        assertEquals("6.0", depth.text.toString())
        val shrubs = hyd.app.getString(AppR.string.shrubs)
        hyd.click(shown<CompoundButton>(R.id.item1, R.id.item2, R.id.item3, R.id.item4, R.id.item5, R.id.item6, R.id.item7).first { it.text.toString() == shrubs })
        assertEquals("15.0", depth.text.toString())
        hyd.activity.onBackPressedDispatcher.onBackPressed()
        hyd.at(ZoneDetailsFragment::class.java)
        hyd.click(R.id.button_save_changes)
        hyd.until("root depth saved") { hyd.zone(2).get("rootDepth")?.asDouble == 15.0 }
    }

    /** The views [ids] shown on the zone's detail page, top to bottom. */
    private fun <T : View> shown(vararg ids: Int): List<T> {
        @Suppress("UNCHECKED_CAST")
        return hyd.all(hyd.at(ZoneSubDetailsFragment::class.java).requireView()).filter { it.id in ids && it.isShown } as List<T>
    }

    /** 133: a zone's quick run waters that zone for the chosen minutes. */
    @Test
    fun quickRunWatersOneZone() {
        openZone(3)
        hyd.click(R.id.button_manual_run)
        hyd.until("duration sheet") { hyd.current() is BottomSheetManualRunDurationFragment }
        hyd.click(R.id.btnRunZone)
        hyd.until("zone 3 watering") { running() }
        val run = hyd.schedules().single { it.str("type") == "manual" }
        assertEquals(listOf("zone-3" to 300), run.getAsJsonArray("zones").map { it.asJsonObject.let { z -> z.str("id") to z.get("duration").asInt } })
    }

    /** 134: testing a zone (offered while configuring zones in settings) starts it and the second tap stops it. */
    @Test
    fun zoneTestStartsAndStops() {
        settings()
        hyd.click(R.id.layout_zone_configuration_item)
        hyd.at(ZoneConfigurationFragment::class.java)
        hyd.tap("Zone 1")
        hyd.at(ZoneFragment::class.java)
        hyd.click(R.id.button_test_zone)
        hyd.at(TestZoneFragment::class.java)
        hyd.click(R.id.playTestZone)
        hyd.until("zone 1 testing") { running() }
        assertEquals("zone-1", hyd.schedules().single { it.str("type") == "manual" }.getAsJsonArray("zones")[0].asJsonObject.str("id"))
        hyd.waitShown(hyd.app.getString(R.string.zone_stop_test))
        hyd.click(R.id.playTestZone)
        hyd.until("test stopped") { !running() }
    }

    /** 135: on a phone, a zone without a sensor links the controller's second soil sensor. */
    @Test
    @Config(qualifiers = PHONE)
    fun zoneLinksASoilSensor() {
        IrrigationRoutes.addSoilSensor(hyd.account, HydApp.DUID, "ss-1", "1", "Front bed")
        IrrigationRoutes.addSoilSensor(hyd.account, HydApp.DUID, "ss-2", "2", "Lemon pot")
        openZone(2)
        hyd.click(R.id.connect_sensor_card)
        hyd.at(ChooseSoilSensorFragment::class.java)
        hyd.tap("Lemon pot")
        hyd.click(R.id.btn_save)
        hyd.until("sensor linked to zone 2") { hyd.zone(2).getAsJsonArray("soilSensors").map { it.asJsonObject.str("clientId") } == listOf("2") }
    }

    /** 136: on a phone, the sensors tab lists the soil sensor; its page renames it, then removes it. */
    @Test
    @Config(qualifiers = PHONE)
    fun sensorIsListedRenamedAndRemoved() {
        IrrigationRoutes.addSoilSensor(hyd.account, HydApp.DUID, "ss-1", "1", "Front bed")
        hyd.open(4)
        hyd.tap("Front bed")
        hyd.at(SensorDetailsFragment::class.java)
        hyd.click(R.id.device_nickname_card)
        hyd.at(CustomizeSensorNameFragment::class.java)
        hyd.type(R.id.input_nickname, "Rose bed")
        hyd.click(R.id.btn_done)
        val sensors = hyd.irrigation().getAsJsonArray("soilSensors")
        hyd.until("sensor renamed") { sensors.single().asJsonObject.str("nickname") == "Rose bed" }
        hyd.activity.onBackPressedDispatcher.onBackPressed()
        hyd.at(SensorDetailsFragment::class.java)
        hyd.click(R.id.button_remove_sensor)
        hyd.tap(hyd.app.getString(R.string.remove))
        hyd.until("sensor removed") { sensors.size() == 0 }
    }

    /** 137: adding a sensor names it and asks the controller to pair; with no sensor answering for 30 s, the not-paired sheet shows. */
    @Test
    fun pairingASensorProvisionsThenReportsNoSensorFound() {
        hyd.open(4)
        hyd.click(R.id.btn_add_sensor_empty)
        hyd.at(CustomizeSensorNameFragment::class.java)
        hyd.type(R.id.input_nickname, "Back bed")
        hyd.click(R.id.btn_continue)
        hyd.at(SensorPairingFragment::class.java)
        hyd.until("pairing asked of the controller") { "provisionSoilSensor" in commands() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30)) // the pairing screen's wait for the sensor
        hyd.until("no sensor found after the wait") { hyd.current() is SensorNotPairingBottomSheetDialogFragment }
    }

    /** The settings tab once the controller has loaded (its name shows on the device card). */
    private fun settings() {
        hyd.open(5)
        hyd.until("the controller's settings") { hyd.find<TextView>(R.id.tv_name)?.text?.toString() == "Backyard" }
    }

    private fun commands() = hyd.account.irrigation.getAsJsonArray("commands")?.map { it.asString } ?: emptyList()

    /** 138: a sensor's page charts its history, with each depth's weekly average. */
    @Test
    fun sensorHistoryShowsTheWeeklyAverages() {
        IrrigationRoutes.addSoilSensor(hyd.account, HydApp.DUID, "ss-1", "1", "Front bed")
        hyd.open(4)
        hyd.tap("Front bed")
        hyd.at(SensorDetailsFragment::class.java)
        hyd.waitShown("% " + hyd.app.getString(R.string.average))
        assertEquals("34", hyd.inside<TextView>(R.id.layout_history_item_1_inch, R.id.tvAverageValue).text.toString())
    }

    /** 139: the usage tab totals the water the controller used (in gallons, the units the user picked). */
    @Test
    fun usageTabTotalsTheWaterUsed() {
        IrrigationRoutes.addWatering(hyd.account, HydApp.DUID, "Lawn", listOf("zone-1", "zone-2"), 10, System.currentTimeMillis() - 60_000)
        runBlocking { EntryPointAccessors.fromApplication(hyd.app, DfmModuleDependencies::class.java).dataStore().edit { it.storeUnits("imperial") } }
        hyd.open(1)
        hyd.until("usage total shown") { hyd.find<TextView>(R.id.tvTotal)?.text?.toString() == "20 " + hyd.app.getString(AppR.string.gallon_abbr) }
    }

    /** 140: recent watering lists the last run; a tap opens its page with the zones it watered. */
    @Test
    fun wateringHistoryOpensARun() {
        IrrigationRoutes.addWatering(hyd.account, HydApp.DUID, "Lawn", listOf("zone-1", "zone-2"), 10, System.currentTimeMillis() - 60_000)
        hyd.open(1)
        hyd.tap("Lawn")
        hyd.at(WateringHistoryItemDetailsFragment::class.java)
        hyd.until("the run's zones listed") { listed(R.id.watering_zone_list, R.id.zone_item_name) == listOf("Zone 1", "Zone 2") }
        assertFalse(hyd.shows(hyd.app.getString(R.string.watering_skipped_subtitle)))
    }

    /** For a user in metric units, a run's page labels the day's wind in km/h and its rain in mm. */
    @Test
    fun wateringHistoryLabelsTheWeatherInMetricUnits() {
        hyd.account.userFields.addProperty("units", "metric")
        runBlocking { EntryPointAccessors.fromApplication(hyd.app, DfmModuleDependencies::class.java).dataStore().edit { it.storeUnits("metric") } }
        IrrigationRoutes.addWatering(hyd.account, HydApp.DUID, "Lawn", listOf("zone-1"), 10, System.currentTimeMillis() - 60_000)
        hyd.open(1)
        hyd.tap("Lawn")
        hyd.at(WateringHistoryItemDetailsFragment::class.java)
        hyd.waitShown(hyd.app.getString(AppR.string.celsius_with_degree_symbol, "66"))
        hyd.waitShown(hyd.app.getString(R.string.wind_speed_scheduled_kmh, "5"))
        hyd.waitShown(hyd.app.getString(R.string.precipitation_scheduled_mm, "0.0"))
    }

    /** 141: the settings tab renames the controller. */
    @Test
    fun settingsRenameTheController() {
        settings()
        hyd.click(R.id.layout_device_settings_device_info)
        hyd.at(EditDeviceFragment::class.java)
        hyd.type(R.id.input_nickname, "Front yard")
        hyd.click(R.id.btn_apply)
        hyd.until("controller renamed") { hyd.controller.str("nickname") == "Front yard" }
        assertEquals("Front yard", hyd.account.devices.single().asJsonObject.str("nickname"))
    }

    /** 141: the settings tab's location row shows the controller's address and changes it, once its zip code is one the form takes. */
    @Test
    fun settingsChangeTheControllersAddress() {
        val home = JsonObject().apply {
            addProperty("id", "home"); addProperty("name", "Home"); addProperty("address", "1 Old St"); addProperty("city", "Springfield")
            addProperty("state", "IL"); addProperty("postalCode", "62701"); addProperty("country", "US")
            add("account", JsonObject().apply { addProperty("id", hyd.account.id) })
        }
        hyd.account.locations.add(home)
        hyd.controller.getAsJsonObject("location").addProperty("id", "home")
        hyd.account.devices.single().asJsonObject.addProperty("locationId", "home")
        settings()
        hyd.click(R.id.layout_zone_location_item)
        hyd.at(ExtraLocationInfoFragment::class.java)
        hyd.waitShown("1 Old St")
        hyd.click(AppR.id.tv_enter_manually)
        hyd.type(AppR.id.input_street_address, "2 New St")
        hyd.type(AppR.id.input_zip_code, "6270")
        hyd.waitShown(hyd.app.getString(AppR.string.please_enter_a_valid_zip_code))
        assertFalse(hyd.view<android.view.View>(AppR.id.btn_save_location).isEnabled)
        hyd.type(AppR.id.input_zip_code, "62704")
        hyd.click(AppR.id.btn_save_location)
        hyd.until("back on the settings") { hyd.current() is HydFragment }
        assertEquals(listOf("2 New St", "Springfield", "62704"), listOf("address", "city", "postalCode").map { home.str(it) })
    }

    /** 142: device settings turn the rain sensor on. */
    @Test
    fun deviceSettingsTurnTheRainSensorOn() {
        settings()
        hyd.click(R.id.layout_zone_device_item)
        hyd.at(DeviceSubSettingFragment::class.java)
        hyd.click(hyd.inside<CompoundButton>(R.id.rainSensorItem, AppR.id.switch_status))
        hyd.click(R.id.buttonSave)
        hyd.until("rain sensor on") { hyd.irrigation().getAsJsonObject("rainSensor")?.get("connected")?.asBoolean == true }
    }

    /** Device settings still save a switched-on rain sensor after the k-factor is typed back to its loaded value. */
    @Test
    fun deviceSettingsSaveASwitchAfterAFieldIsTypedBack() {
        hyd.irrigation().add("flowSensor", JsonObject().apply { addProperty("connected", true); addProperty("kFactor", 1.0); addProperty("unit", "kFactor") })
        settings()
        hyd.click(R.id.layout_zone_device_item)
        hyd.at(DeviceSubSettingFragment::class.java)
        hyd.click(hyd.inside<CompoundButton>(R.id.rainSensorItem, AppR.id.switch_status))
        hyd.typeIn(hyd.view(R.id.input_factor), "2")
        hyd.typeIn(hyd.view(R.id.input_factor), "1")
        hyd.click(R.id.buttonSave)
        hyd.until("rain sensor on") { hyd.irrigation().getAsJsonObject("rainSensor")?.get("connected")?.asBoolean == true }
    }

    /** 143: on a phone, weather-based adjustments save the skip thresholds (reset to their defaults), then July's and December's seasonal adjustments. */
    @Test
    @Config(qualifiers = PHONE)
    fun weatherAdjustmentsSaveTheSkipThresholds() {
        hyd.irrigation().add("seasonalAdjust", JsonArray().apply { repeat(12) { add(100) } })
        settings()
        hyd.click(R.id.layout_zone_weather_item)
        hyd.at(WeatherFragment::class.java)
        hyd.click(R.id.reset_all)
        hyd.click(R.id.button_save)
        hyd.until("thresholds saved") { hyd.controller.getAsJsonObject("preferences")?.has("thresholds") == true }
        hyd.click(R.id.seasonal_card_view)
        hyd.at(SeasonalAdjustmentsFragment::class.java)
        // each month's title heads its own card, above the month's field
        val januaryTitle = hyd.inside<TextView>(R.id.slider_january, R.id.tvTitle)
        assertEquals(hyd.app.getString(R.string.rachio_month_january), januaryTitle.text.toString())
        assertTrue(januaryTitle.bottom <= hyd.inside<TextInputLayout>(R.id.slider_january, R.id.textInputLayout).top)
        hyd.typeIn(hyd.inside<TextInputLayout>(R.id.slider_july, R.id.textInputLayout).editText!!, "60")
        hyd.typeIn(hyd.inside<TextInputLayout>(R.id.slider_december, R.id.textInputLayout).editText!!, "80")
        hyd.click(R.id.button_save)
        hyd.until("seasonal adjustments saved") { hyd.irrigation().getAsJsonArray("seasonalAdjust").map { it.asInt } == List(12) { when (it) { 6 -> 60; 11 -> 80; else -> 100 } } }
    }

    /** Weather-based adjustments still show the saved skip thresholds when the user comes back from seasonal adjustments. */
    @Test
    fun weatherAdjustmentsShowTheSavedThresholdsOnReturn() {
        hyd.irrigation().add("seasonalAdjust", JsonArray().apply { repeat(12) { add(100) } })
        hyd.controller.add("preferences", JsonObject().apply { add("thresholds", JsonObject().apply {
            addProperty("temperature", 40); addProperty("wind", 10); addProperty("rainFallChance", 60); addProperty("rainToday", 0.5)
            addProperty("rain2Days", 1); addProperty("rain4Days", 1.5); addProperty("rain7Days", 2)
        }) })
        settings()
        hyd.click(R.id.layout_zone_weather_item)
        hyd.at(WeatherFragment::class.java)
        fun rainChance() = hyd.inside<TextInputLayout>(R.id.slider_rain_chance, R.id.textInputLayout).editText!!.text.toString()
        hyd.until("the saved rain chance shown") { rainChance() == "60" }
        hyd.click(R.id.seasonal_card_view)
        hyd.at(SeasonalAdjustmentsFragment::class.java)
        hyd.activity.onBackPressedDispatcher.onBackPressed()
        hyd.at(WeatherFragment::class.java)
        hyd.idle()
        assertEquals("60", rainChance())
    }

    /** 144: watering restrictions are off in this version: the settings tab offers no entry to them. */
    @Test
    fun wateringRestrictionsStayHiddenWhileTheFeatureIsOff() {
        settings()
        hyd.view<android.view.View>(R.id.layout_zone_diagnostic_item)
        assertTrue(hyd.find<android.view.View>(R.id.layout_water_restriction_item) == null)
    }

    /** 145: zone configuration runs detection on the controller and lists the zones it found; its link opens the troubleshooting sheet. */
    @Test
    fun zoneConfigurationDetectsTheZones() {
        settings()
        hyd.click(R.id.layout_zone_configuration_item)
        hyd.at(ZoneConfigurationFragment::class.java)
        hyd.until("detection asked") { "audit" in commands() }
        listOf("Zone 1", "Zone 2", "Zone 3", "Zone 4").forEach { hyd.waitShown(it) }
        hyd.tapLink(R.id.tv_configure_zones_status_text, hyd.app.getString(R.string.not_detecting_zones))
        hyd.at(ZoneDetectionTroubleshootBottomSheetDialogFragment::class.java)
        hyd.view<android.view.View>(R.id.button_manually_add_zones)
    }

    /** Back from the controller's page before it has loaded returns home. */
    @Test
    fun backBeforeTheControllerPageLoadsReturnsHome() {
        hyd.home()
        AppHost.tap(hyd.clickable("Backyard"))
        // the back key reaches the app with the next frame, ahead of that frame's first layout of the controller's page
        Choreographer.getInstance().postFrameCallback { hyd.activity.onBackPressedDispatcher.onBackPressed() }
        hyd.until("back home") { hyd.current() !is HydFragment }
        hyd.waitShown("Backyard")
    }

    /** 146: zone diagnostics report the faulty zone. */
    @Test
    fun zoneDiagnosticsReportTheFaultyZone() {
        hyd.zone(4).addProperty("auditStatus", "fault")
        settings()
        hyd.click(R.id.layout_zone_diagnostic_item)
        hyd.at(ZoneDiagnosticsFragment::class.java)
        hyd.click(R.id.buttonRunDiagnostics)
        hyd.at(ZoneDiagnosticsResultFragment::class.java)
        hyd.waitShown("Zone 4")
        assertTrue("audit" in commands())
    }
}
