package com.brasaren.smartwater.provisioning

import com.brasaren.smartwater.R
import com.brasaren.smartwater.standin.SetupDevice
import com.brasaren.smartwater.standin.WifiNetwork
import com.brasaren.smartwater.ui.provisioning.lyh.LearnYourHome2Fragment
import com.brasaren.smartwater.start.AppHost
import com.brasaren.smartwater.start.LauncherTest
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.brasaren.smartwater.hyd.R as HydR
import com.brasaren.smartwater.vak.R as VakR
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Faucet (and controller) set-up from the launcher: the devices tab, "add device", the set-up screens. */
@RunWith(RobolectricTestRunner::class)
class FaucetSetupTest : LauncherTest() {
    private lateinit var user: ProvStart
    private val faucet = SetupDevice("VAK1234567", "192470", "VAK",
        networks = listOf(WifiNetwork("Home", 3, -40, "hunter22"), WifiNetwork("Cafe", 0, -70, null)))

    private val home = JsonObject().apply {
        addProperty("id", "home-1"); addProperty("name", "Home"); addProperty("address", "1 Old Rd"); addProperty("city", "Chicago")
        addProperty("state", "IL"); addProperty("postalCode", "60601"); addProperty("country", "US"); addProperty("timeZone", "America/Chicago")
    }

    @Before
    fun start() {
        user = ProvStart(standIn)
        standIn.accessPoints.add(faucet, joinAccessPoint = false)
        standIn.accounts.add(user.email, "Secret123!", "Ann", "Lee").locations.add(home)
        user.signIn(existing = true)
    }

    @After
    fun stop() = user.closeCamera()

    /** A faucet's set-up opens at its four steps, the first one to register it. */
    @Test
    fun addingAFaucetOpensItsFourSetUpSteps() {
        user.addDevice("vak")
        user.await(R.id.baseProvisioningFragment)
        user.awaitText(user.string(R.string.register_your_device))
        for (step in listOf(R.string.install_your_device, R.string.setup_network_connection, R.string.connect_to_your_smart_home))
            user.awaitText(user.string(step))
    }

    /** An unknown serial number is refused on screen; the faucet's own leads to its warranty form. */
    @Test
    fun aTypedSerialNumberIsLookedUpBeforeTheWarranty() {
        user.openSetup("vak")
        user.enterSerial("NOPE00000")
        user.awaitText(user.string(R.string.invalid_serial_number_error))
        user.type(R.id.input_serial_number, faucet.serialNumber)
        user.click(R.id.fab_next)
        user.await(R.id.deviceWarrantyFragment)
        user.awaitText(user.string(R.string.device_warranty_serial_number_label, faucet.serialNumber))
    }

    /** The warranty form comes filled from the account, refuses a short zip code, then confirms. */
    @Test
    fun theWarrantyIsRegisteredWithTheOwnerAndZipCode() {
        user.openSetup("vak")
        user.enterSerial(faucet.serialNumber)
        user.await(R.id.deviceWarrantyFragment)
        user.awaitText(user.account.email)
        user.type(R.id.input_zip_code, "606")
        user.awaitText(user.string(R.string.please_enter_a_valid_zip_code))
        user.fillWarranty("60601")
        user.await(R.id.deviceWarrantyConfirmationFragment)
    }

    /** A name another of the user's devices has is refused on screen; a free one completes step 1. */
    @Test
    fun aTakenNicknameIsRefusedAndAFreeOneCompletesTheRegistration() {
        user.account.devices.add(JsonObject().apply {
            addProperty("clientId", "VAK7654321"); addProperty("nickname", "Kitchen"); addProperty("deviceType", "VAK")
            addProperty("federatedIdentity", user.account.id); addProperty("defaultFaucet", true)
        })
        user.openSetup("vak")
        user.enterSerial(faucet.serialNumber)
        user.fillWarranty("60601")
        user.nameDevice("Kitchen")
        user.awaitText(user.string(R.string.nickname_exist))
        user.type(R.id.input_nickname, "Bathroom")
        user.click(R.id.fab_next)
        user.await(R.id.baseProvisioningFragment)
    }

    /** After naming a sprinkler controller the owner corrects the home's street; the cloud keeps the new one. */
    @Test
    fun theHomeAddressIsConfirmedAfterNamingAController() {
        registerController("2 New St")
        assertEquals("2 New St", home["address"].asString)
    }

    /** The faucet gets the chosen network and password, comes online, and shows on the devices list. */
    @Test
    fun theFaucetJoinsTheChosenNetworkAndComesOnline() {
        user.setUp("vak", faucet, "Kitchen", "hunter22")
        assertEquals("Home", faucet.received!!["ssid"].asString)
        assertEquals("hunter22", faucet.received!!["key"].asString)
        assertEquals("Kitchen", faucet.received!!["nickname"].asString)
        user.lightIsGreen()
        user.await(R.id.learnYourHome1Fragment)
        assertEquals("Kitchen", user.account.devices.single().asJsonObject["nickname"].asString)
    }

    /** With a wrong password the faucet stays offline; the user is sent to reboot it. */
    @Test
    fun aWrongPasswordLeavesTheFaucetOffline() {
        user.setUp("vak", faucet, "Kitchen", "wrong")
        user.lightIsGreen()
        user.await(R.id.rebootDeviceFragment)
    }

    /** After set-up the faucet learns its coldest and hottest water; the routine runs in the cloud and the tutorial follows. */
    @Test
    fun theFaucetLearnsItsTemperaturesAfterSetUp() {
        user.setUp("vak", faucet, "Kitchen", "hunter22")
        user.lightIsGreen()
        user.await(R.id.learnYourHome1Fragment)
        user.click(R.id.chip_start)
        user.await(R.id.learnYourHome2Fragment)
        assertTrue("routine started and its reports listened to", AppHost.runUntil {
            standIn.accessPoints.routine(faucet.serialNumber) == "RUNNING" && (user.fragment as? LearnYourHome2Fragment)?.isSubscribed == true
        })
        assertTrue(user.view(R.id.btn_next)?.isEnabled == false)
        // the faucet reports each step of the routine as it finishes it
        for ((task, learned) in listOf("firmware" to null, "dispense" to null, "coldest" to ("learnedMinTemp" to 10.0),
            "hottest" to ("learnedMaxTemp" to 49.0), "checking" to null)) {
            standIn.iot.send(user.account, "/app/${faucet.serialNumber}/learning", JsonObject().apply {
                addProperty("task", task); addProperty("status", "done")
                learned?.let { (key, value) -> add("payload", JsonObject().apply { addProperty(key, value) }) }
            })
        }
        user.click(R.id.btn_next)
        user.await(R.id.lyhTutorialOverviewFragment)
        user.awaitText(user.string(R.string.push_in_for_on_Off))
        // in simple mode, the faucet's default, the page shows Done alone: it ends set-up, and neither it nor Back opens the tutorial again
        user.click(VakR.id.btnDone)
        user.await(R.id.baseProvisioningFragment)
        user.main.onBackPressedDispatcher.onBackPressed()
        assertFalse(AppHost.runUntil(3_000) { user.destination in setOf(R.id.lyhTutorialOverviewFragment, R.id.learnYourHome2Fragment) })
        // stopping there leads back to the devices tab, which shows its own title again, not the one the prepare screen set
        user.click(R.id.btn_secondary)
        user.await(R.id.navigation_devices)
        val tab = user.main.findViewById<BottomNavigationView>(R.id.nav_view).menu.findItem(R.id.navigation_devices).title
        assertEquals(tab, (user.main as AppCompatActivity).supportActionBar?.title)
    }

    /** The set-up's smart-home step offers the assistants; Google opens its account linking for the faucet. */
    @Test
    fun theSmartHomeStepOpensTheAssistantLinking() {
        user.openSetup("vak")
        user.tapStep(R.string.connect_to_your_smart_home)
        user.await(R.id.connectSmartHomeFragment)
        user.click(R.id.cv_google_container)
        user.await(R.id.accountLinkingSetupFragment)
        user.awaitText(user.string(R.string.account_linking_open_google_home_action))
    }

    /** After its set-up the controller learns its zones; a zone's page tests the zone, then turns it off at the controller. */
    @Test
    fun theControllerLearnsItsZonesAfterSetUp() {
        val controller = registerController("1 Old Rd")
        user.install()
        user.network(controller, "Home", "hunter22")
        user.lightIsGreen()
        user.await(R.id.baseProvisioningFragment)
        user.tapStep(R.string.learning_your_home_title)
        user.await(HydR.id.zoneSetupFragment)
        user.click(R.id.btn_continue)  // enabled once the controller has run its "learn your home"
        user.await(HydR.id.zoneConfigurationFragment)
        user.clickRow(HydR.id.zone_list, "Zone 1")
        user.await(HydR.id.lyhZoneFragment)
        user.click(HydR.id.button_test_zone)
        user.await(HydR.id.zoneTestFragment)
        user.click(HydR.id.playTestZone)
        val irrigation = user.account.irrigation.getAsJsonObject("controllers").getAsJsonObject(controller.serialNumber)
            .getAsJsonObject("irrigation")
        assertTrue(AppHost.runUntil { irrigation.getAsJsonObject("wateringState")["running"].asBoolean })
        user.main.onBackPressedDispatcher.onBackPressed()
        user.await(HydR.id.lyhZoneFragment)
        val switch = (user.awaitView(HydR.id.layoutZoneStatusItem) as ViewGroup).findViewById<CompoundButton>(R.id.switch_status)
        assertTrue(AppHost.runUntil { switch.isEnabled && switch.isChecked })
        AppHost.tap(user.scrolledTo(switch))
        val zone = irrigation.getAsJsonArray("zones")[0].asJsonObject
        assertTrue(AppHost.runUntil { !zone["enabled"].asBoolean })
    }

    /** Step 2 opens the faucet's installation guide from the cloud; feedback on a step reaches the cloud. */
    @Test
    fun theInstallationGuideShowsTheStepsAndSendsFeedback() {
        user.openSetup("vak")
        user.register(faucet.serialNumber, "Kitchen")
        user.screen = AppHost.start(user.install())
        val pager = user.awaitView(R.id.pager) as ViewPager2
        assertTrue(AppHost.runUntil { (pager.adapter?.itemCount ?: 0) > 1 })
        // the guide settles on its intro (a post delayed by the screen titles it and sets the pager at page 0)
        assertTrue(user.withFrames { user.texts().contains(user.string(R.string.title_installation)) })
        pager.setCurrentItem(1, false)  // the user swipes from the intro to the first step
        assertTrue("page ${pager.currentItem} of ${pager.adapter?.itemCount}, ${pager.width}x${pager.height}; shows ${user.texts()}",
            user.withFrames { user.texts().any { it.contains("Unpack the") } })
        user.click(R.id.fab_not_easy)
        user.click(R.id.fab_negative_message)
        user.type(R.id.et_feedback_message, "Too dark")
        user.click(R.id.btn_submit)
        assertTrue(AppHost.runUntil { standIn.accessPoints.feedback.size() == 1 })
        assertEquals("Too dark", standIn.accessPoints.feedback[0].asJsonObject["feedbackMessage"].asString)
    }

    /** Step 1 of a sprinkler controller (it sees the faucet's networks): serial, warranty, named "Garden", the home's street confirmed as [street]; back at the steps. */
    private fun registerController(street: String): SetupDevice {
        val controller = standIn.accessPoints.add(SetupDevice("HYD1234567", "H100", "HYD", networks = faucet.networks), joinAccessPoint = false)
        user.openSetup("hyd")
        user.register(controller.serialNumber, "Garden", street)
        return controller
    }
}
