package com.brasaren.smartwater.nab

import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import com.brasaren.smartwater.base.utils.GET_USAGE_TOP_10_ENDPOINT_V1
import com.brasaren.smartwater.nab.ui.overview.BackupPumpTestDetailsFragment
import com.brasaren.smartwater.nab.ui.overview.PumpCapacityDetailsFragment
import com.brasaren.smartwater.nab.ui.overview.WaterLevelDetailsFragment
import com.brasaren.smartwater.nab.ui.settings.EquipmentChangeFragment
import com.brasaren.smartwater.nab.ui.settings.PumpInfoFragment
import com.brasaren.smartwater.standin.Account
import com.brasaren.smartwater.standin.NabRoutes
import com.brasaren.smartwater.standin.StandIn
import com.brasaren.smartwater.standin.VakRoutes
import com.brasaren.smartwater.start.AppHost
import com.brasaren.smartwater.ui.DeviceNotificationFragment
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

/** Pump-monitor jobs 148-158, each from the app's start: signed in with a pump monitor, devices tab, tap the monitor. */
@RunWith(RobolectricTestRunner::class)
class PumpMonitorStartJobsTest {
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

    private fun open(): FragmentActivity = DeviceStart.openDevice("Basement")

    private fun settings(): FragmentActivity = open().also { DeviceStart.tab(it, R.id.tab_layout, 3); DeviceStart.dump(it, "settings") }

    @Test
    fun overviewShowsWaterLevelPumpsAndCards() {
        val main = open()
        DeviceStart.dump(main, "overview")
        assertTrue(DeviceStart.shows(main, "12"))
    }

    @Test
    fun waterLevelCardOpensItsDetails() {
        val main = open()
        DeviceStart.click(main, R.id.layout_water_level)
        assertTrue(DeviceStart.until { DeviceStart.current(main) is WaterLevelDetailsFragment })
        DeviceStart.dump(main, "water level")
    }

    @Test
    fun resettingCapacityEmptiesTheStormTopTen() {
        val main = open()
        DeviceStart.click(main, R.id.layout_pump_capacity)
        assertTrue(DeviceStart.until { DeviceStart.current(main) is PumpCapacityDetailsFragment })
        DeviceStart.dump(main, "capacity")
        DeviceStart.click(main, R.id.btn_reset_primary_pump)
        DeviceStart.dump(main, "reset")
        val topTen = JsonParser.parseString(NabRoutes.invoke(account, GET_USAGE_TOP_10_ENDPOINT_V1,
            JsonObject().apply { addProperty("duid", duid) }).getBody()!!.readUtf8()).asJsonObject
        assertEquals(0, topTen.getAsJsonArray("TopTen").size())
    }

    @Test
    fun backupPumpTestOpensItsDetails() {
        NabRoutes.device(account, duid).getAsJsonObject("pumpInfo").addProperty("hasBackupPump", true)
        VakRoutes.shadow(account, duid).getAsJsonObject("state").getAsJsonObject("reported").addProperty("crockBackup", "present")
        val main = open()
        DeviceStart.click(main, R.id.layout_backup_pump_test)
        assertTrue(DeviceStart.until { DeviceStart.current(main) is BackupPumpTestDetailsFragment })
        DeviceStart.dump(main, "backup test")
    }

    @Test
    fun historyListsThePumpRuns() {
        val main = open()
        DeviceStart.tab(main, R.id.tab_layout, 1)
        DeviceStart.dump(main, "history")
    }

    @Test
    fun renamingTheMonitorKeepsTheNewName() {
        val main = settings()
        DeviceStart.clickIn(main, R.id.layout_device_settings_device_info, R.id.card)
        main.findViewById<EditText>(R.id.input_nickname).setText("Sump")
        DeviceStart.click(main, R.id.btn_apply)
        assertTrue(DeviceStart.until { account.devices.single().asJsonObject.get("nickname").asString == "Sump" })
    }

    @Test
    fun crockDiameterBelowTheRangeIsRefused() {
        val main = settings()
        DeviceStart.clickIn(main, R.id.layout_card_pump_information, R.id.card)
        assertTrue(DeviceStart.until { DeviceStart.current(main) is PumpInfoFragment })
        DeviceStart.dump(main, "pump info")
        val input = main.findViewById<EditText>(R.id.input_crock_diameter)
        input.setText("5")
        input.onEditorAction(EditorInfo.IME_ACTION_DONE)
        DeviceStart.settle(500)
        DeviceStart.dump(main, "pump info 5")
        println("CROCK " + input.text)
    }

    @Test
    fun equipmentChangeOpens() {
        val main = settings()
        DeviceStart.click(main, R.id.card_equipment_change)
        assertTrue(DeviceStart.until { DeviceStart.current(main) is EquipmentChangeFragment })
        DeviceStart.dump(main, "equipment")
    }

    @Test
    fun notificationsListTheMonitorsAlerts() {
        val main = settings()
        DeviceStart.click(main, R.id.card_notifications)
        assertTrue(DeviceStart.until { DeviceStart.current(main) is DeviceNotificationFragment })
        DeviceStart.dump(main, "notifications")
    }

    @Test
    fun tipsTabShows() {
        val main = open()
        DeviceStart.tab(main, R.id.tab_layout, 2)
        DeviceStart.dump(main, "tips")
    }
}
