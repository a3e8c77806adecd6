package com.brasaren.smartwater.vak

import androidx.fragment.app.FragmentActivity
import com.brasaren.smartwater.base.utils.CREATE_PRESET_ENDPOINT_V1
import com.brasaren.smartwater.standin.Account
import com.brasaren.smartwater.standin.StandIn
import com.brasaren.smartwater.standin.VakRoutes
import com.brasaren.smartwater.vak.ui.overview.session.ViewMoreHistoryFragment
import com.brasaren.smartwater.vak.ui.presets.PresetFragment
import com.brasaren.smartwater.vak.ui.presets.PresetWizardMqttFragment
import com.brasaren.smartwater.vak.ui.settings.GestureModeViewFragment
import com.brasaren.smartwater.vak.ui.settings.TutorialOverviewFinishFragment
import com.brasaren.smartwater.vak.ui.settings.TutorialOverviewFragment
import com.brasaren.smartwater.vak.ui.settings.VoiceCommandTimeoutFragment
import com.brasaren.smartwater.start.AppHost
import com.brasaren.smartwater.ui.devices.DeviceListFragment
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import android.widget.TextView
import com.brasaren.smartwater.vak.ui.tips.TipDetailFragment
import com.brasaren.smartwater.base.views.TemperaturePickerButton
import com.google.android.material.slider.Slider
import com.google.firebase.FirebaseApp
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import androidx.recyclerview.widget.RecyclerView
import com.brasaren.smartwater.base.utils.LIST_PRESET_ENDPOINT_V1
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The faucet's jobs, each from the app's start: signed in with a faucet, devices tab, tap the faucet. */
@RunWith(RobolectricTestRunner::class)
class FaucetStartJobsTest {
    companion object {
        /**
         * Removes every FirebaseApp instance before the first test, and stop() does it again after
         * each test, so each test's app start finds none registered.
         */
        @BeforeClass @JvmStatic
        fun noFirebaseApps() = FirebaseApp.clearInstancesForTest()
    }

    /**
     * Replaced in start() before every test and shut down in stop(); every VakRoutes call and the
     * MQTT check go through this instance.
     */
    private lateinit var standIn: StandIn
    /**
     * The faucet's owner, seeded in start(); preset, shadow, session and device checks are all
     * made against this account.
     */
    private lateinit var account: Account
    /**
     * Device id used for every shadow lookup and in the MQTT topic; the rename test waits for it
     * to appear on the device card.
     */
    private val faucet = "VAK1234567"

    @Before
    fun start() {
        standIn = StandIn.start()
        // "Kitchen" here must match the nickname that open() looks for.
        account = DeviceStart.account(standIn, "VAK", faucet, "Kitchen")
    }

    @After
    fun stop() {
        FirebaseApp.clearInstancesForTest()
        standIn.shutdown()
    }

    /**
     * Opens the seeded faucet by the nickname given in start().
     */
    private fun open(): FragmentActivity = DeviceStart.openDevice("Kitchen")

    /** The settings tab, then the row of the setting titled [title] (a tap is ignored until the shadow is loaded). */
    private fun openSetting(main: FragmentActivity, title: Int, item: Int) {
        // Tab 3 is settings; the title check runs before the tap, so the tap lands only once the
        // setting rows are shown.
        DeviceStart.tab(main, R.id.tab_layout, 3)
        assertTrue(DeviceStart.shows(main, main.getString(title)))
        DeviceStart.clickIn(main, item, R.id.llContainer)
    }

    private fun reported() = VakRoutes.shadow(account, faucet).getAsJsonObject("state").getAsJsonObject("reported")

    /**
     * Seeds a preset through the create route rather than the UI; the temperature goes as a
     * string, and the flow rate is always 100 with case "4".
     */
    private fun preset(name: String, temperature: String) = VakRoutes.invoke(account, CREATE_PRESET_ENDPOINT_V1, JsonObject().apply {
        addProperty("nickname", name); addProperty("temperature", temperature); addProperty("deviceType", "VAK")
        addProperty("flowRate", 100); addProperty("caseNumber", "4")
    })

    /**
     * Posts an empty body to the list route and parses the response as a JSON array; the !! throws
     * if the route returns no body.
     */
    private fun listed() = JsonParser.parseString(VakRoutes.invoke(account, LIST_PRESET_ENDPOINT_V1, JsonObject()).getBody()!!.readUtf8()).asJsonArray

    /**
     * Null whenever the current fragment, its view, the list or its adapter is missing, so a
     * comparison like == 3 simply stays false until all of them exist.
     */
    private fun itemCount(main: FragmentActivity, list: Int) =
        DeviceStart.current(main)?.view?.findViewById<RecyclerView>(list)?.adapter?.itemCount

    @Test
    fun overviewShowsTheFaucetsBattery() {
        val main = open()
        assertTrue(DeviceStart.shows(main, "90%"))
    }

    @Test
    fun liveControlRunsWaterAtAMetricUsersTemperature() {
        val main = open()
        var slider: Slider? = null
        // the slider spans 10-49 °C once the stored unit is read, and starts at its coldest end
        assertTrue(DeviceStart.until {
            main.findViewById<Slider>(R.id.sliderTemperature)?.takeIf { it.isShown && it.valueTo == 49f }?.also { slider = it } != null &&
                main.findViewById<TextView>(R.id.tvTemperature)?.text?.toString() == main.getString(R.string.tag_coldest)
        })
        AppHost.reachable(slider!!)
        // 38 lies inside the 10–49 range the wait above confirmed, so the value is not clamped.
        slider!!.value = 38f
        DeviceStart.click(main, R.id.swLiveControl)
        // Turning the switch on must reach the shadow as running at exactly the slider's 38.
        assertTrue(DeviceStart.until { reported().get("state").asString == "running" })
        assertEquals(38.0, reported().get("temperature").asDouble, 0.0)
        // The second tap stops the water; that run must leave exactly one session record.
        DeviceStart.click(main, R.id.swLiveControl)
        assertTrue(DeviceStart.until { reported().get("state").asString == "idle" })
        assertEquals(1, VakRoutes.sessions(account).size())
    }

    @Test
    fun openingARunningFaucetSendsNoCommand() {
        // Set before the app opens, so it loads a faucet that is already running at 38.
        reported().addProperty("state", "running")
        reported().addProperty("temperature", 38.0)
        val main = open()
        // the switch shows the faucet running once the shadow is loaded
        assertTrue(DeviceStart.until { main.findViewById<android.widget.CompoundButton>(R.id.swLiveControl)?.isChecked == true })
        // Gives the app 2 seconds to send anything it would send; a missing desired object and a
        // missing command both give null and pass.
        DeviceStart.settle(2000)
        assertEquals(null, VakRoutes.shadow(account, faucet).getAsJsonObject("state").getAsJsonObject("desired")?.get("command"))
        // The reported temperature must still be the seeded 38, not a value from the app's own
        // slider.
        assertEquals(38.0, reported().get("temperature").asDouble, 0.0)
    }

    @Test
    fun recentSessionsLeadToTheFullHistory() {
        // One app session from an hour ago (the timestamp is in seconds: now/1000 − 3,600),
        // lasting 60,000 ms at 38 °C throughout.
        VakRoutes.sessions(account).add(JsonObject().apply {
            addProperty("clientId", faucet); addProperty("source", "app"); addProperty("durationMs", 60_000)
            addProperty("timestamp", System.currentTimeMillis() / 1000 - 3_600); addProperty("maxFlowUlPerMin", 6_000_000)
            addProperty("minTempC", 38.0); addProperty("maxTempC", 38.0); addProperty("avgTempC", 38.0); addProperty("targetTempC", 38.0)
            addProperty("timeToTargetTemp", 0.0); addProperty("sessionEndReason", "app"); addProperty("purgeVolUl", 0.0)
            addProperty("totalVolUl", 1_500_000.0)
        })
        val main = open()
        // The full history list then holds 2 rows: the day's header and this one session.
        DeviceStart.click(main, R.id.viewMoreLabel)
        // the session under its day's header
        assertTrue(DeviceStart.until { DeviceStart.current(main) is ViewMoreHistoryFragment && itemCount(main, R.id.rv_session_data) == 2 })
    }

    @Test
    fun runningAListedPresetSetsTheFaucet() {
        preset("Tea", "40")
        val main = open()
        DeviceStart.tab(main, R.id.tab_layout, 1)
        // The seeded "Tea" must appear on tab 1 before its run button is tapped.
        assertTrue(DeviceStart.shows(main, "Tea"))
        DeviceStart.click(main, R.id.ivPresetRun)
        assertTrue(DeviceStart.until { reported().get("state").asString == "running" })
        // The faucet runs at the preset's 40, parsed from the string "40" that was seeded.
        assertEquals(40.0, reported().get("temperature").asDouble, 0.0)
        // the run sheet closes by its button
        DeviceStart.tapInDialog(main.getString(com.brasaren.smartwater.R.string.got_it))
        // If no dialog was ever shown, getLatestDialog() gives null, null is not false, and the
        // wait fails.
        assertTrue(DeviceStart.until { ShadowDialog.getLatestDialog()?.isShowing == false })
    }

    @Test
    fun presetRunFromItsSheetShowsRunningOnItsOwnRowOnly() {
        // Three presets, so that a removal shifts the rows below it.
        preset("Tea", "40"); preset("Soup", "45"); preset("Rinse", "30")
        val main = open()
        DeviceStart.tab(main, R.id.tab_layout, 1)
        assertTrue(DeviceStart.until { itemCount(main, R.id.rvPresetList) == 3 })
        // the first preset removed: the rows shown below it move up a row
        DeviceStart.click(main, R.id.overflowIcon)
        DeviceStart.clickInDialog(R.id.tv_remove_preset)
        DeviceStart.clickInDialog(R.id.btn_remove_preset)
        // Waits for the list to drop to 2 rows and for the faucet's main screen to be current
        // again before the next overflow tap.
        assertTrue(DeviceStart.until { itemCount(main, R.id.rvPresetList) == 2 && DeviceStart.current(main) is VakFragment })
        // This opens the first remaining row, so "Soup" is the preset being run.
        DeviceStart.click(main, R.id.overflowIcon)
        DeviceStart.clickInDialog(R.id.tv_run_preset)
        // Only the row views laid out right now are checked, taken from the RecyclerView's
        // children rather than from its adapter.
        val rows = main.findViewById<RecyclerView>(R.id.rvPresetList).let { list -> (0 until list.childCount).map { list.getChildAt(it) } }
        val runningNow = main.getString(com.brasaren.smartwater.R.string.faucet_running_now)
        // Exactly one row, Soup's, may show the running text; a stale status left on a shifted row
        // would add "Rinse" or another name.
        assertEquals(listOf("Soup"), rows.filter { it.findViewById<TextView>(R.id.tvPresetRunStatus).text.toString() == runningNow }
            .map { it.findViewById<TextView>(R.id.tvPresetName).text.toString() })
    }

    @Test
    fun presetCreatedAt40DegreesIsKeptWithThatTemperature() {
        val main = open()
        DeviceStart.tab(main, R.id.tab_layout, 1)
        DeviceStart.click(main, R.id.btnCreatePreset)
        // Advanced setup leads to PresetFragment; the settle that follows lets the form finish
        // loading before typing.
        DeviceStart.click(main, R.id.btnAdvancedSetup)
        assertTrue(DeviceStart.until { DeviceStart.current(main) is PresetFragment })
        DeviceStart.settle(1000)
        DeviceStart.type(main, R.id.inputNickname, "Tea")
        // Clicked only when off, because clicking an already-on switch would turn the temperature
        // off.
        if (!main.findViewById<android.widget.CompoundButton>(R.id.switchTemperature).isChecked) DeviceStart.click(main, R.id.switchTemperature)
        // Sets the picker's value directly and skips its dialog.
        main.findViewById<TemperaturePickerButton>(R.id.temperatureInput).selectedValue = "40"
        DeviceStart.click(main, R.id.btnSave)
        assertTrue(DeviceStart.until {
            listed().any { it.asJsonObject.get("nickname")?.asString == "Tea" && it.asJsonObject.get("temperature")?.asString?.toDoubleOrNull() == 40.0 }
        })
        // saving leaves the faucet's graph for the devices list
        assertTrue(DeviceStart.until { DeviceStart.current(main) is DeviceListFragment })
    }

    @Test
    fun presetEditedByAMetricUserIsListedWithItsNewValues() {
        preset("Tea", "40")
        val main = open()
        // the app's own crashes, on any thread
        val crashes = AppHost.crashesDuring {
            DeviceStart.tab(main, R.id.tab_layout, 1)
            assertTrue(DeviceStart.shows(main, "Tea"))
            DeviceStart.click(main, R.id.overflowIcon)
            DeviceStart.clickInDialog(R.id.tv_preset_edit)
            // the saved 40 °C reads in the user's units
            assertTrue(DeviceStart.until { main.findViewById<TextView>(R.id.temperatureInput)?.text?.toString() == "40°C" })
            DeviceStart.type(main, R.id.inputNickname, "Green Tea")
            DeviceStart.click(main, R.id.temperatureInput)
            // the picker's wheel turned one row, then applied
            DeviceStart.settle(1500)
            // The wheel is the list inside the picker's latest dialog; scrolling by one child's
            // height moves it exactly one row.
            val wheel = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(com.brasaren.smartwater.R.id.list)
            wheel.scrollBy(0, wheel.getChildAt(0).height)
            DeviceStart.tapInDialog(main.getString(com.brasaren.smartwater.R.string.action_apply))
            val picked = main.findViewById<TextView>(R.id.temperatureInput).text.toString()
            // The assertion message is the picked text itself; it must still be in °C and differ
            // from 40.
            assertTrue(picked, picked.endsWith("°C") && picked != "40°C")
            DeviceStart.click(main, R.id.btnSave)
            assertTrue(DeviceStart.until { DeviceStart.current(main) is VakFragment })
            DeviceStart.tab(main, R.id.tab_layout, 1)
            assertTrue(DeviceStart.shows(main, "Green Tea"))
            // single() throws unless exactly one preset is listed, so the edit must have updated
            // Tea rather than added a new preset.
            assertEquals(picked.removeSuffix("°C").toDouble(), listed().single().asJsonObject.get("temperature").asDouble, 0.0)
        }.filter { e -> e.stackTrace.any { it.className.startsWith("com.brasaren") } }
        // Comparing with an empty list prints every app crash when the check fails.
        assertEquals(emptyList<Throwable>(), crashes)
    }

    @Test
    fun theCaptureWizardConnectsAfterTheOverviewWasLeft() {
        val main = open()
        // the overview's live control asked for the shadow over MQTT, then the presets tab is opened
        assertTrue(DeviceStart.until { standIn.iot.published.any { it.first == "\$aws/things/$faucet/shadow/get" } })
        DeviceStart.tab(main, R.id.tab_layout, 1)
        DeviceStart.click(main, R.id.btnCreatePreset)
        // Answering yes opens the MQTT wizard, which must show the ready status even though the
        // overview screen has already been left.
        DeviceStart.click(main, R.id.chipYes)
        assertTrue(DeviceStart.until { DeviceStart.current(main) is PresetWizardMqttFragment })
        assertTrue(DeviceStart.shows(main, main.getString(R.string.status_ready)))
    }

    @Test
    fun removingAPresetDeletesItOnTheFirstTry() {
        preset("Tea", "40")
        val main = open()
        DeviceStart.tab(main, R.id.tab_layout, 1)
        assertTrue(DeviceStart.shows(main, "Tea"))
        DeviceStart.click(main, R.id.overflowIcon)
        DeviceStart.clickInDialog(R.id.tv_remove_preset)
        DeviceStart.clickInDialog(R.id.btn_remove_preset)
        // The list must empty after one round of remove taps, without any retry.
        assertTrue(DeviceStart.until { listed().size() == 0 })
    }

    @Test
    fun renamingTheFaucetKeepsTheNewName() {
        val main = open()
        DeviceStart.tab(main, R.id.tab_layout, 3)
        // a tap on the device card is ignored until the device is loaded
        assertTrue(DeviceStart.shows(main, faucet))
        // Opens the device detail row on the settings tab, where the nickname is edited.
        DeviceStart.clickIn(main, R.id.layout_device_detail, R.id.llContainer)
        DeviceStart.type(main, R.id.input_nickname, "Sink")
        DeviceStart.click(main, R.id.btn_apply)
        // The account holds only the faucet, so single() is its device, and its stored nickname
        // must now be "Sink".
        assertTrue(DeviceStart.until { account.devices.single().asJsonObject.get("nickname").asString == "Sink" })
    }

    @Test
    fun voiceCommandTimeoutLandsInTheShadow() {
        val main = open()
        openSetting(main, com.brasaren.smartwater.R.string.title_voice_command_timeout, R.id.layout_voice_command_timeout_item)
        assertTrue(DeviceStart.until { DeviceStart.current(main) is VoiceCommandTimeoutFragment })
        DeviceStart.click(main, R.id.chipChoiceHandle5M)
        // The 5-minute chip is stored as 300 seconds (5 × 60).
        assertTrue(DeviceStart.until { reported().get("dispenseActivateTimeout").asInt == 300 })
    }

    @Test
    fun defaultTemperaturePickedByItsChipLandsInTheShadow() {
        val main = open()
        openSetting(main, com.brasaren.smartwater.R.string.title_default_temperature, R.id.layout_default_temperature_item)
        // the stored choice (coldest) is checked once the screen has set its chips up
        assertTrue(DeviceStart.until { main.findViewById<ChipGroup>(R.id.chip_group_temperature)?.checkedChipId == R.id.chip_choice_coldest })
        DeviceStart.click(main, R.id.chip_choice_hottest)
        // The chip's choice is stored as the string "hottest".
        assertTrue(DeviceStart.until { reported().get("defaultTemp").asString == "hottest" })
    }

    @Test
    fun gestureModeTutorialWalksToItsFinishScreenAndBack() {
        // Seeded before opening; the check below expects this value to show as the
        // temperature-only chip.
        reported().addProperty("gestureMode", "mode_one")
        val main = open()
        openSetting(main, com.brasaren.smartwater.R.string.title_motion_control, R.id.layout_gesture_item)
        assertTrue(DeviceStart.until { main.findViewById<Chip>(R.id.mrbTempOnly)?.isChecked == true })
        DeviceStart.click(main, R.id.tvSeeTutorial)
        // Requiring a view as well ensures the fragment is laid out before "let's go" is tapped.
        assertTrue(DeviceStart.until { DeviceStart.current(main)?.let { it is TutorialOverviewFragment && it.view != null } == true })
        DeviceStart.tap(main, main.getString(com.brasaren.smartwater.R.string.lets_go))
        // the temperature-only tutorial's five pages after its overview
        repeat(5) { DeviceStart.tap(main, main.getString(com.brasaren.smartwater.R.string.action_continue)) }
        assertTrue(DeviceStart.until { DeviceStart.current(main)?.let { it is TutorialOverviewFinishFragment && it.view != null } == true })
        // The finish screen's action must return to motion control itself, not to the tutorial's
        // first page.
        DeviceStart.tap(main, main.getString(R.string.go_back_to_motion_control_settings_action))
        assertTrue(DeviceStart.until { DeviceStart.current(main) is GestureModeViewFragment })
        // the tutorial's pages are left behind: one Back leaves motion control for the settings
        main.onBackPressedDispatcher.onBackPressed()
        // Success means the settings list, which holds the gesture row, is on screen again.
        assertTrue(DeviceStart.until { main.findViewById<android.view.View>(R.id.layout_gesture_item)?.isShown == true })
    }

    @Test
    fun aTipOpensItsDetails() {
        val main = open()
        // Tab 2 holds the tips; the water on/off tip is opened through its card.
        DeviceStart.tab(main, R.id.tab_layout, 2)
        DeviceStart.clickIn(main, R.id.water_on_off, com.brasaren.smartwater.R.id.card)
        assertTrue(DeviceStart.until { DeviceStart.current(main)?.let { it is TipDetailFragment && it.view != null } == true })
    }
}
