package com.brasaren.smartwater.provisioning

import android.widget.EditText
import com.brasaren.smartwater.R
import com.brasaren.smartwater.standin.NabRoutes
import com.brasaren.smartwater.standin.SetupDevice
import com.brasaren.smartwater.standin.WifiNetwork
import com.brasaren.smartwater.start.AppHost
import com.brasaren.smartwater.start.LauncherTest
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The pump monitor's "learn your home" steps after its set-up, from the launcher. */
@RunWith(RobolectricTestRunner::class)
class PumpMonitorSetupTest : LauncherTest() {
    private lateinit var user: ProvStart
    private val monitor = SetupDevice("NAB0000001", "N100", "NAB", networks = listOf(WifiNetwork("Home", 3, -40, "hunter22")))

    @Before
    fun start() {
        user = ProvStart(standIn)
        standIn.accessPoints.add(monitor, joinAccessPoint = false)
        standIn.accounts.add(user.email, "Secret123!", "Ann", "Lee").apply { phone = "+13125550100" }.locations.add(JsonObject().apply {
            addProperty("id", "home-1"); addProperty("name", "Home"); addProperty("address", "1 Old Rd"); addProperty("city", "Chicago")
            addProperty("state", "IL"); addProperty("postalCode", "60601"); addProperty("country", "US"); addProperty("timeZone", "America/Chicago")
        })
        user.signIn(existing = true)
    }

    /** The first "learn your home" step updates the new monitor to the latest firmware; Continue once it reports it. */
    @Test
    fun theMonitorGetsTheLatestFirmwareAfterSetUp() {
        openLearnYourHome()
        user.click(R.id.btn_continue)  // enabled once the monitor reports the new firmware
        user.await(R.id.nabLyhTestSensorFragment)
        assertEquals("2.0.0", user.account.devices.single().asJsonObject["firmwareVersion"].asString)
    }

    /** The sensor reads the water distance, the pump info and the phone number reach the cloud, back at the set-up steps. */
    @Test
    fun theMonitorLearnsTheSumpAndThePhoneNumber() {
        openLearnYourHome()
        user.click(R.id.btn_continue)
        user.await(R.id.nabLyhTestSensorFragment)
        user.awaitText(user.string(R.string.nab_lyh_distance_cm, 30))
        user.click(R.id.btn_continue)
        user.await(R.id.nabLyhSecureSensorFragment)
        user.click(R.id.btn_continue)
        user.await(R.id.nabLyhReplaceCrockLidFragment)
        user.click(R.id.btn_continue)
        user.await(R.id.nabLyhSumpPumpFragment)
        user.type(R.id.input_manufacturer, "Zoeller")
        user.type(R.id.input_model_number, "M53")
        user.click(R.id.btn_continue)
        user.await(R.id.nabLyhPhoneNumberFragment)
        val phone = user.awaitView(R.id.input_phone_number) as EditText
        assertTrue(AppHost.runUntil { phone.text.contains("555") })  // the stored number is shown
        user.type(R.id.input_phone_number, "3125550199")
        user.click(R.id.btn_continue)
        user.await(R.id.baseProvisioningFragment)
        val main = NabRoutes.device(user.account, monitor.serialNumber).getAsJsonObject("pumpInfo").getAsJsonObject("main")
        assertEquals("Zoeller", main["manufacturer"].asString)
        assertEquals("+13125550199", user.account.phone)
        assertEquals("Ann", user.account.firstName)
    }

    /** Set-up steps 1-3 of the monitor, then step 4 opens its "learn your home" at the firmware update. */
    private fun openLearnYourHome() {
        user.setUp("nab", monitor, "Sump", "hunter22")
        user.lightIsGreen()
        user.await(R.id.baseProvisioningFragment)
        user.tapStep(R.string.learn_your_home)
        user.await(R.id.nabLyhUpdateFirmwareFragment)
    }
}
