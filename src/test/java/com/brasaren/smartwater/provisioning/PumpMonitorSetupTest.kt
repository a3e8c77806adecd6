package com.brasaren.smartwater.provisioning

import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import com.brasaren.smartwater.R
import com.brasaren.smartwater.standin.NabRoutes
import com.brasaren.smartwater.standin.SetupDevice
import com.brasaren.smartwater.standin.WifiNetwork
import com.brasaren.smartwater.start.AppHost
import com.brasaren.smartwater.start.LauncherTest
import com.brasaren.smartwater.ui.provisioning.installation.fragments.StepSelectionFragment
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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

    /** The installation guide's step list (the toolbar's progress) is open when the phone turns: the guide comes back without the list, and without a crash. */
    @Test
    fun theGuidesStepListOpenWhileThePhoneTurnsIsClosed() {
        user.openSetup("nab")
        user.register(monitor.serialNumber, "Sump")
        val guide = AppHost.start(user.install()) as FragmentActivity
        user.screen = guide
        val pager = user.awaitView(R.id.pager) as ViewPager2
        assertTrue(AppHost.runUntil { (pager.adapter?.itemCount ?: 0) > 1 })
        assertTrue(user.withFrames { user.texts().contains(user.string(R.string.title_installation)) })
        pager.setCurrentItem(1, false)  // the user swipes from the intro to the first step
        val progress = { guide.findViewById<View>(R.id.toolbar).findViewById<View>(R.id.container) }
        assertTrue("progress shown; shows ${user.texts()}", user.withFrames { progress()?.let { it.isShown && it.width > 0 && it.height > 0 } == true })
        AppHost.tap(progress())
        val tag = StepSelectionFragment::class.java.name
        assertTrue(user.withFrames { guide.supportFragmentManager.findFragmentByTag(tag)?.isVisible == true })
        guide.recreate()
        val turned = AppHost.recreated(guide) as FragmentActivity
        user.withFrames(timeoutMillis = 1_000) { false }
        assertNull(turned.supportFragmentManager.findFragmentByTag(tag))
    }

    /** The backup pump's test frequency picked is kept when the user comes back to its form and continues without touching it. */
    @Test
    fun theBackupPumpsTestFrequencyStaysWhenItsFormIsOpenedAgain() {
        openLearnYourHome()
        for (step in listOf(R.id.nabLyhTestSensorFragment, R.id.nabLyhSecureSensorFragment, R.id.nabLyhReplaceCrockLidFragment, R.id.nabLyhSumpPumpFragment)) {
            user.click(R.id.btn_continue)
            user.await(step)
        }
        user.click(R.id.sw_backup_pump)
        user.click(R.id.btn_continue)
        user.await(R.id.nabLyhBackupPumpFragment)
        user.click(R.id.chip_test_frequency)
        AppHost.tapPopupRow { it == user.string(R.string.weekly) }
        user.click(R.id.btn_continue)
        user.await(R.id.nabLyhPhoneNumberFragment)
        user.main.onBackPressedDispatcher.onBackPressed()
        user.await(R.id.nabLyhBackupPumpFragment)
        user.click(R.id.btn_continue)
        user.await(R.id.nabLyhPhoneNumberFragment)
        val backup = NabRoutes.device(user.account, monitor.serialNumber).getAsJsonObject("pumpInfo").getAsJsonObject("backup")
        assertEquals("weekly", backup["pumpTestFrequency"].asString)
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
