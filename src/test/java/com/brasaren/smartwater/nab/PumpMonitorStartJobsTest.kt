/*
 * Drives the pump monitor's screens from app start through DeviceStart. Each test starts StandIn
 * and gets an account with one NAB device named Basement. It may then edit the data StandIn
 * serves: the shadow's reported state, its droplet or the device's pumpInfo. After that it opens
 * the device, taps through it and checks the views or what StandIn recorded. Edits meant for the
 * first screen are made before open(). FirebaseApp instances are cleared before the class and
 * after each test, and StandIn is shut down after each test.
 */
package com.brasaren.smartwater.nab

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.brasaren.smartwater.base.utils.GET_USAGE_TOP_10_ENDPOINT_V1
import com.brasaren.smartwater.nab.ui.overview.BackupPumpTestDetailsFragment
import com.brasaren.smartwater.nab.ui.overview.PumpCapacityDetailsFragment
import com.brasaren.smartwater.nab.ui.overview.WaterLevelDetailsFragment
import com.brasaren.smartwater.nab.ui.settings.EquipmentChangeFragment
import com.brasaren.smartwater.nab.ui.settings.PumpInfoFragment
import com.brasaren.smartwater.nab.utils.CrockCommand
import com.brasaren.smartwater.standin.Account
import com.brasaren.smartwater.standin.NabRoutes
import com.brasaren.smartwater.standin.StandIn
import com.brasaren.smartwater.standin.VakRoutes
import com.brasaren.smartwater.ui.DeviceNotificationEditFragment
import com.brasaren.smartwater.ui.DeviceNotificationFragment
import com.brasaren.smartwater.start.AppHost
import com.brasaren.smartwater.vak.DeviceStart
import com.google.firebase.FirebaseApp
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The pump monitor's jobs, each from the app's start: signed in with a pump monitor, devices tab, tap the monitor. */
@RunWith(RobolectricTestRunner::class)
class PumpMonitorStartJobsTest {
    /**
     * Clears any FirebaseApp instances before the class runs, as stop() does after each test, so
     * each app start begins with none.
     */
    companion object {
        @BeforeClass @JvmStatic
        fun noFirebaseApps() = FirebaseApp.clearInstancesForTest()
    }

    private lateinit var standIn: StandIn
    private lateinit var account: Account
    private val duid = "NAB0001"

    @Before
    fun start() {
        standIn = StandIn.start()
        account = DeviceStart.account(standIn, "NAB", duid, "Basement")
    }

    @After
    fun stop() {
        FirebaseApp.clearInstancesForTest()
        standIn.shutdown()
    }

    /**
     * Finds the monitor by the nickname Basement given in start().
     */
    private fun open(): FragmentActivity = DeviceStart.openDevice("Basement")

    /**
     * Opens the device and selects tab index 3 of tab_layout, where the settings tests begin.
     */
    private fun settings(): FragmentActivity = open().also { DeviceStart.tab(it, R.id.tab_layout, 3) }

    /**
     * Tests write into the object returned here and then expect the app to read the change.
     */
    private fun shadowState() = VakRoutes.shadow(account, duid).getAsJsonObject("state")

    private fun droplet() = shadowState().getAsJsonObject("reported").getAsJsonObject("droplet")

    /**
     * Null when the list or its adapter is missing, so comparisons such as == 3 stay false instead
     * of throwing.
     */
    private fun itemCount(main: FragmentActivity, list: Int) = main.findViewById<RecyclerView>(list)?.adapter?.itemCount

    @Test
    fun overviewShowsTheWaterLevelTrend() {
        // Set before open() so the overview's first read already sees the rising trend.
        droplet().addProperty("trend", "rising")
        val main = open()
        assertTrue(DeviceStart.shows(main, main.getString(R.string.rising)))
    }

    @Test
    fun waterLevelDetailsShowTheFloodRisk() {
        droplet().addProperty("floodRisk", "high")
        val main = open()
        DeviceStart.click(main, R.id.layout_water_level)
        assertTrue(DeviceStart.until { DeviceStart.current(main) is WaterLevelDetailsFragment })
        // The high-risk text is expected with moen_level_unknown filled in as its argument.
        assertTrue(DeviceStart.shows(main, main.getString(R.string.moen_current_risk_high, main.getString(R.string.moen_level_unknown))))
    }

    @Test
    fun pumpCycleCardShowsTheLastInflow() {
        // The value arrives after open() returns, hence the wait; 45 425 000 divided by 1 000 000
        // is 45.425, shown with one decimal as 45.4.
        val main = open()
        // the stand-in's last cycle took in 45 425 000 µl
        assertTrue(DeviceStart.until { main.findViewById<android.widget.TextView>(R.id.water_in_value)?.text?.toString() == "45.4" })
    }

    @Test
    fun resettingCapacityEmptiesTheStormTopTen() {
        val main = open()
        // Capacity first reads sufficient, and its details must list three storms.
        assertTrue(DeviceStart.shows(main, main.getString(R.string.sufficient)))
        DeviceStart.click(main, R.id.layout_pump_capacity)
        assertTrue(DeviceStart.until { DeviceStart.current(main) is PumpCapacityDetailsFragment && itemCount(main, R.id.capacity_storm_list) == 3 })
        DeviceStart.click(main, R.id.btn_reset_primary_pump)
        // Confirms the reset in the dialog, whose button id comes from the app module's R.
        DeviceStart.clickInDialog(com.brasaren.smartwater.R.id.btn_primary)
        assertTrue(DeviceStart.until { itemCount(main, R.id.capacity_storm_list) == 0 })
        // Asks StandIn's top-ten route directly with the device's duid, so the emptied list is
        // checked in the data as well as on screen.
        val topTen = JsonParser.parseString(NabRoutes.invoke(account, GET_USAGE_TOP_10_ENDPOINT_V1,
            JsonObject().apply { addProperty("duid", duid) }).getBody()!!.readUtf8()).asJsonObject
        assertEquals(0, topTen.getAsJsonArray("TopTen").size())
    }

    /** The pump cards dimmed while the monitor is offline light up once a poll finds it back, and capacity opens. */
    @Test
    fun pumpCardsDimmedOfflineOpenOnceTheMonitorReconnects() {
        // Offline before open(): both pump cards must be shown dimmed to exactly alpha 0.5.
        shadowState().getAsJsonObject("reported").addProperty("connected", false)
        val main = open()
        val cards = listOf(R.id.layout_primary_pump, R.id.layout_pump_capacity)
        assertTrue(DeviceStart.until { cards.all { main.findViewById<View>(it)?.let { card -> card.isShown && card.alpha == 0.5f } == true } })
        // The reconnection is written while holding standIn.accounts' monitor, because the screen
        // keeps polling StandIn while the test changes the state.
        synchronized(standIn.accounts) { shadowState().getAsJsonObject("reported").addProperty("connected", true) }
        // Both cards must be enabled again at full alpha, and capacity must then open its details.
        assertTrue(DeviceStart.until { cards.all { main.findViewById<View>(it).let { card -> card.isEnabled && card.alpha == 1f } } })
        DeviceStart.click(main, R.id.layout_pump_capacity)
        assertTrue(DeviceStart.until { DeviceStart.current(main) is PumpCapacityDetailsFragment })
    }

    @Test
    fun weatherCardShowsTheHumidity() {
        val main = open()
        // Waits for a text that is exactly 48, the humidity the weather card is expected to show.
        assertTrue(DeviceStart.until { DeviceStart.texts(main).contains("48") })
    }

    @Test
    fun backupPumpTestShowsTheNextTest() {
        // Marks a backup pump both in pumpInfo and in the reported state, before open().
        NabRoutes.device(account, duid).getAsJsonObject("pumpInfo").addProperty("hasBackupPump", true)
        shadowState().getAsJsonObject("reported").addProperty("crockBackup", "present")
        val main = open()
        DeviceStart.click(main, R.id.layout_backup_pump_test)
        assertTrue(DeviceStart.until { DeviceStart.current(main) is BackupPumpTestDetailsFragment })
        // The next test time is expected as the raw timestamp string passed to nab_test_begins_at.
        assertTrue(DeviceStart.shows(main, main.getString(com.brasaren.smartwater.R.string.nab_test_begins_at, "2026-12-31T09:00:00.000Z")))
    }

    @Test
    fun historyListsThePumpRuns() {
        val main = open()
        // Tab index 1 holds the history.
        DeviceStart.tab(main, R.id.tab_layout, 1)
        // the stand-in's two runs, each a card under its day's header, below the usage chart
        var runs: List<View> = emptyList()
        // Each poll rebuilds runs from the list's attached children whose id is card, which skips
        // day headers and the chart; exactly two must be present.
        assertTrue(DeviceStart.until {
            val list = main.findViewById<RecyclerView>(R.id.rvSessionData)
            runs = (0 until (list?.childCount ?: 0)).map { list.getChildAt(it) }.filter { it.id == R.id.card }
            runs.size == 2
        })
        // Each run card must be reachable once it is scrolled into view.
        runs.forEach { AppHost.reachable(DeviceStart.scrolledTo(it)) }
    }

    @Test
    fun renamingTheMonitorKeepsTheNewName() {
        val main = settings()
        DeviceStart.clickIn(main, R.id.layout_device_settings_device_info, R.id.card)
        DeviceStart.type(main, R.id.input_nickname, "Sump")
        DeviceStart.click(main, R.id.btn_apply)
        // single() also requires that the account still holds exactly one device.
        assertTrue(DeviceStart.until { account.devices.single().asJsonObject.get("nickname").asString == "Sump" })
    }

    @Test
    fun crockDiameterBelowTheRangeIsRefused() {
        val main = settings()
        DeviceStart.clickIn(main, R.id.layout_card_pump_information, R.id.card)
        assertTrue(DeviceStart.until { DeviceStart.current(main) is PumpInfoFragment })
        // Captured inside the wait below, once the field has text, so the later steps act on that
        // view.
        var input: EditText? = null
        // the field holds the stored diameter once the unit preference is read
        assertTrue(DeviceStart.until { main.findViewById<EditText>(R.id.input_crock_diameter)?.takeIf { it.text.isNotEmpty() }?.also { input = it } != null })
        AppHost.type(DeviceStart.scrolledTo(input!!), "5")
        // The Done action makes the screen check the value: the typed 5 is expected to be replaced
        // by 25 cm.
        input!!.onEditorAction(EditorInfo.IME_ACTION_DONE)
        assertEquals("25 cm", input!!.text.toString())
        // The custom text is then expected on screen.
        assertTrue(DeviceStart.shows(main, main.getString(com.brasaren.smartwater.R.string.custom)))
    }

    @Test
    fun equipmentChangeResetsTheMonitor() {
        val main = settings()
        DeviceStart.click(main, R.id.card_equipment_change)
        assertTrue(DeviceStart.until { DeviceStart.current(main) is EquipmentChangeFragment })
        DeviceStart.click(main, R.id.resetBtn)
        // get() is null until the app writes crockCommand into the desired state, so the wait
        // stays false until then; the value must equal RESET's command.
        assertTrue(DeviceStart.until { shadowState().getAsJsonObject("desired").get("crockCommand")?.asString == CrockCommand.RESET.crockCommand })
    }

    @Test
    fun anAlertOpensForAUserWithoutAPhone() {
        val main = settings()
        DeviceStart.click(main, R.id.card_notifications)
        assertTrue(DeviceStart.until { DeviceStart.current(main) is DeviceNotificationFragment })
        // Opens the edit screen for the High water level alert by its text.
        DeviceStart.tap(main, "High water level")
        assertTrue(DeviceStart.until { DeviceStart.current(main) is DeviceNotificationEditFragment })
        // the note asking for a phone number, its link inside
        assertTrue(DeviceStart.shows(main, main.getString(com.brasaren.smartwater.R.string.phone_number_clickable_text)))
    }
}
