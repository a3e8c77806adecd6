package com.brasaren.smartwater.provisioning

import android.Manifest
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.slider.Slider
import com.google.android.material.tabs.TabLayout
import com.brasaren.smartwater.R
import com.brasaren.smartwater.flo.R as FloR
import com.brasaren.smartwater.standin.SetupDevice
import com.brasaren.smartwater.standin.WifiNetwork
import com.brasaren.smartwater.ui.provisioning.flo.FloProvisioningViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import com.brasaren.smartwater.start.AppHost
import com.brasaren.smartwater.start.LauncherTest

/** Valve and puck set-up from the launcher, for a user whose valve-service account is linked (a valve already in the home). */
@RunWith(RobolectricTestRunner::class)
class FloSetupTest : LauncherTest() {
    private lateinit var user: ProvStart
    private val puck = SetupDevice("PK00000000A1", "puck", "PUK", networks = listOf(WifiNetwork("Home", 3, -40, "hunter22")))

    @Before
    fun start() {
        user = ProvStart(standIn)
        user.closeCamera()
        standIn.accounts.add(user.email, "Secret123!", "Ann", "Lee")
        standIn.accounts.syncFloAccount(user.email)
        standIn.addFloDevice(user.email, "Kitchen valve", "a1b2c3d4e5f6")
        user.signIn(existing = true)
    }

    @After
    fun stop() = user.closeCamera()

    /** The valve's set-up lists the partner service's valve models; the one tapped goes on to its QR scan. */
    @Test
    fun aValveModelPickedFromTheListOpensItsQrScan() {
        user.backCamera()
        user.addDevice("flo")
        user.await(R.id.floProvisioningLandingFragment)
        user.clickRow(R.id.rv_container, "1 in. valve")
        user.await(R.id.floQrScanFragment)
    }

    /** A puck's typed serial number starts its pairing with the partner service; the set-up steps follow. */
    @Test
    fun aPucksTypedSerialNumberStartsThePairing() {
        pairPuck()
        user.awaitText(user.string(R.string.device_serial_number, puck.serialNumber))
    }

    /** The puck's warranty comes filled from the account; it is named and its home's address (a US zip code) confirmed on the partner service. */
    @Test
    fun aPuckIsRegisteredNamedAndPlacedAtTheHome() {
        registerPuck()
        val home = user.account.flo.locations.values.singleOrNull { it["address"]?.asString == "2 New St" }
        assertEquals("Chicago", home?.get("city")?.asString)
    }

    /** The puck's installation step (open it, pull the tab) leads to joining its access point. */
    @Test
    fun thePucksInstallationLeadsToItsAccessPoint() {
        registerPuck()
        user.awaitText(user.string(R.string.prov_flo_firmware_update_remove_pull_tab, 2))
        user.click(R.id.btn_next)
        user.await(R.id.floApConnectionFragment)
        user.awaitText(user.string(R.string.prov_puk_pairing_connect))
    }

    /** Location once refused (the system now shows its reason first): "go to settings" on the access-point step asks for it again. */
    @Test
    fun goToSettingsAsksForLocationAgainAfterARefusal() {
        registerPuck()
        user.click(R.id.btn_next)
        user.await(R.id.floApConnectionFragment)
        shadowOf(user.app.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION, true)
        val before = shadowOf(user.main).lastRequestedPermission
        user.click(R.id.btn_open_settings)
        val asked = shadowOf(user.main).lastRequestedPermission
        assertTrue("asked ${asked?.requestedPermissions?.toList()}",
            asked !== before && Manifest.permission.ACCESS_FINE_LOCATION in asked.requestedPermissions)
    }

    /** Leaving the access-point step for the phone's Wi-Fi settings and coming back (pause, resume) keeps one watcher of the pairing state, not one more each time. */
    @Test
    fun comingBackToTheAccessPointStepAddsNoSecondWatcher() {
        registerPuck()
        user.click(R.id.btn_next)
        user.await(R.id.floApConnectionFragment)
        val pairing = ReflectionHelpers.callInstanceMethod<FloProvisioningViewModel>(user.fragment, "getFloProvViewModel").pairingState
        val watchers = { ReflectionHelpers.getField<Int>(pairing, "mActiveCount") }
        val before = watchers()
        val screen = AppHost.controller(user.main)
        repeat(3) { screen.pause(); screen.resume(); AppHost.runUntil(200) { false } }
        assertEquals(before, watchers())
    }

    /** On the puck's access point, its properties say it is ready to pair: the home networks follow. */
    @Test
    fun onThePucksAccessPointItsPropertiesLeadToTheNetworks() {
        joinPuck()
        user.await(R.id.floNetworkListFragment)
    }

    /** A puck on old firmware is sent the app's firmware over its access point; joined again, it goes on to the networks. */
    @Test
    fun aPuckOnOldFirmwareIsUpdatedBeforeItPairs() {
        puck.firmware = "1.0.0"
        joinPuck()
        assertTrue("firmware ${puck.firmware}; shows ${user.texts()}", AppHost.runUntil { puck.firmware == "1.2.1" })
        user.await(R.id.floApConnectionFragment)
        user.click(R.id.btn_next)
        user.await(R.id.floNetworkListFragment)
    }

    /** The puck lists the networks it sees; the one picked and its password are sent to it, and it joins that network. */
    @Test
    fun thePuckJoinsTheHomeWifiPickedWithItsPassword() {
        joinHomeWifi()
        assertTrue("joined ${puck.joined?.ssid}; sent ${puck.received}", AppHost.runUntil { puck.joined?.ssid == "Home" })
        assertEquals("Basement", puck.received!!["nickname"].asString)
    }

    /** The puck comes online in the partner home; the app finds it there, marks it set up, and the alert settings follow. */
    @Test
    fun thePuckComesOnlineAndIsSetUpOnThePartnerService() {
        joinHomeWifi()
        user.await(R.id.floCustomAlertFragment, 30_000)
        val online = user.account.flo.devices.values.single { it["macAddress"].asString == puck.mac }
        assertEquals("Basement", online["nickname"].asString)
        assertTrue("set up: $online", online.has("puckConfig"))
    }

    /** On the puck's alert settings that follow its set-up, the low-battery level slid to is saved on the partner service. */
    @Test
    fun thePucksLowBatteryAlertLevelSlidToIsSaved() {
        joinHomeWifi()
        user.await(R.id.floCustomAlertFragment, 30_000)
        val level = user.main.findViewById<TextView>(R.id.tv_battery_low)
        assertTrue("limits read", AppHost.runUntil { level.text.isNotEmpty() })
        // custom alerts start off on a new install: the user turns them on to set the limits
        user.click(R.id.sw_custom_alert)
        val slider = user.awaitView(R.id.sl_battery) as Slider
        // the puck's limits shown (its low-battery level at 30 %) and the slider laid out
        assertTrue("30 %; shows ${user.texts()}", AppHost.runUntil { slider.value == 30f && slider.width > 0 })
        user.drag(slider, 0.3f, 0.7f)
        fun level() = user.account.flo.devices.values.single { it["macAddress"].asString == puck.mac }
            .getAsJsonObject("hardwareThresholds").getAsJsonObject("battery")["okMin"].asDouble
        assertTrue("saved ${level()}, slider at ${slider.value}", AppHost.runUntil { level() > 50.0 })
    }

    /** The valve's home profile (its settings, home traits): the home type picked there is saved on the partner service. */
    @Test
    fun theHomeTypePickedInTheValvesHomeProfileIsSaved() {
        openValveSettings()
        user.click(FloR.id.layoutHomeTraits)
        user.await(FloR.id.homeTraitsFragment)
        // the home's traits loaded (its household of two shown): the home type row opens its page
        val household = user.awaitView(FloR.id.layout_household)
        assertTrue(AppHost.runUntil { household.findViewById<TextView>(FloR.id.tvSubTitle)?.text?.contains("2") == true })
        AppHost.tap(user.scrolledTo(user.view(FloR.id.layout_home_type)!!.findViewById<View>(FloR.id.btnContainer)))
        user.await(R.id.floLearnYourHomeFragment)
        user.click(R.id.cv_condo)
        user.main.onBackPressedDispatcher.onBackPressed()
        // the stand-in's server thread writes the home while the test reads it
        fun types() = synchronized(standIn.accounts) { user.account.flo.locations.values.map { it["locationType"]?.asString } }
        assertTrue("saved: ${types()}", AppHost.runUntil { types().single() == "condo" })
    }

    /** Reconnecting the valve from its settings opens the Wi-Fi set-up at its connect step, titled as such, with its instructions. */
    @Test
    fun reconnectingTheValveFromItsSettingsOpensTheConnectStep() {
        openValveSettings()
        val network = { user.view(FloR.id.layoutDeviceSettingsNetwork)?.findViewById<View>(FloR.id.btn_network) }
        assertTrue("network row; shows ${user.texts()}", AppHost.runUntil { network()?.hasOnClickListeners() == true })
        AppHost.tap(user.scrolledTo(network()!!))
        user.await(FloR.id.reconnectDeviceFragment)
        user.click(R.id.chip_reconnect)
        user.await(R.id.floInstructionsFragment)
        val connect = user.string(R.string.prov_flo_pairing_connect_title)
        val bar = (user.main as androidx.appcompat.app.AppCompatActivity).supportActionBar!!
        assertTrue("title ${bar.title}", AppHost.runUntil { bar.title == connect })
        assertTrue("shows ${user.texts()}", user.texts().contains(user.string(R.string.prov_flo_inst_step_three_sub_two, 1)))
    }

    /** The devices tab, the valve's row, then its settings tab (the fourth), settled. */
    private fun openValveSettings() {
        user.click(R.id.navigation_devices)
        user.clickRow(R.id.rv_devices, "Kitchen valve")
        user.await(FloR.id.floFragment)
        val pager = user.awaitView(FloR.id.pager) as ViewPager2
        AppHost.tap((user.awaitView(FloR.id.tabLayout) as TabLayout).getTabAt(3)!!.view)
        assertTrue(user.withFrames { pager.currentItem == 3 && pager.scrollState == ViewPager2.SCROLL_STATE_IDLE })
    }

    /** The puck's row of the device list, "can't scan", its serial number: the partner service starts its pairing. */
    private fun pairPuck() {
        standIn.accessPoints.add(puck, joinAccessPoint = false)
        user.backCamera()
        user.addDevice("puk")
        user.await(R.id.floQrScanFragment)
        // the scan screen shows the camera's preview before "can't scan" is tapped
        val camera = ProcessCameraProvider.getInstance(user.app)
        assertTrue("preview shown; camera ${camera.isDone}: ${runCatching { camera.get().availableCameraInfos.map { it.cameraState.value } }}",
            AppHost.runUntil { (user.view(R.id.view_finder) as? ViewGroup)?.childCount?.let { it > 0 } == true })
        user.click(R.id.tv_manually)
        user.type(R.id.input_serial_number, puck.serialNumber)
        user.click(R.id.btn_continue)
        user.await(R.id.floSetupStepsFragment)
        user.awaitView(R.id.btn_register_device)
    }

    /** The steps: warranty (filled from the account), confirmation, name, the home's address; ends at the installation steps. */
    private fun registerPuck() {
        pairPuck()
        user.click(R.id.btn_register_device)
        user.await(R.id.floDeviceWarrantyFragment)
        user.awaitText(user.account.email)
        user.type(R.id.input_zip_code, "60601")
        user.click(R.id.input_birth_year)
        user.await(R.id.floYearPickerDialogFragment)
        user.click(R.id.btn_ok)
        user.await(R.id.floDeviceWarrantyFragment)
        user.click(R.id.btn_next)
        user.await(R.id.floDeviceWarrantyConfirmationFragment)
        user.click(R.id.btn_next)
        user.await(R.id.floCustomizeDeviceFragment)
        user.type(R.id.input_nickname, "Basement")
        user.click(R.id.btn_next)
        user.await(R.id.floExtraLocationInfoFragment)
        user.type(R.id.input_street_address, "2 New St")
        user.type(R.id.input_city, "Chicago")
        user.type(R.id.input_state, "IL")
        user.type(R.id.input_zip_code, "5573")  // no US zip code: Next stays off
        assertFalse(user.view(R.id.btn_next)!!.isEnabled)
        user.type(R.id.input_zip_code, "60601")
        user.click(R.id.btn_next)
        user.await(R.id.floInstructionsFragment)
    }

    /** Past the installation step the phone is on the puck's access point; after the app's 8-second check, Continue reads the puck. */
    private fun joinPuck() {
        registerPuck()
        user.joinAccessPoint(puck, "FloDetector-" + puck.serialNumber.takeLast(4))
        user.click(R.id.btn_next)
        user.await(R.id.floApConnectionFragment)
        user.awaitText(user.string(R.string.prov_puk_pairing_connect))
        // the Wi-Fi check has seen the puck's network: the settings button gone, Continue enabled
        assertTrue("on the puck's network; shows ${user.texts()}", user.withFrames(frameMillis = 500) {
            user.view(R.id.btn_open_settings) == null && user.view(R.id.btn_next)?.isEnabled == true })
        user.click(R.id.btn_next)
    }

    /** The steps: the home network picked from the puck's list, its password typed, Continue. */
    private fun joinHomeWifi() {
        joinPuck()
        user.await(R.id.floNetworkListFragment)
        // the puck's scan has answered and the list is laid out again (on the next frame)
        val networks = user.awaitView(R.id.rv_wifi_scan_result) as RecyclerView
        assertTrue("networks listed; shows ${user.texts()}", user.withFrames { networks.childCount > 0 })
        user.clickRow(R.id.rv_wifi_scan_result, "Home")
        user.await(R.id.floNetworkCredentialsFragment)
        user.type(R.id.input_password, "hunter22")
        user.click(R.id.btn_continue)
    }
}
