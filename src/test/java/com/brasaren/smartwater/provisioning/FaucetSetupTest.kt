package com.brasaren.smartwater.provisioning

import com.brasaren.smartwater.R
import com.brasaren.smartwater.standin.SetupDevice
import com.brasaren.smartwater.standin.StandIn
import com.brasaren.smartwater.standin.WifiNetwork
import com.brasaren.smartwater.start.AppHost
import com.google.firebase.FirebaseApp
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Faucet set-up (jobs 80-82, 85-87 wrong-password path) from the launcher: the devices tab, "add device", the set-up screens. */
@RunWith(RobolectricTestRunner::class)
class FaucetSetupTest {
    companion object {
        @BeforeClass @JvmStatic
        fun clearFirebase() = FirebaseApp.clearInstancesForTest()
    }

    private lateinit var standIn: StandIn
    private lateinit var user: ProvStart
    private val faucet = SetupDevice("VAK1234567", "192470", "VAK",
        networks = listOf(WifiNetwork("Home", 3, -40, "hunter22"), WifiNetwork("Cafe", 0, -70, null)))

    private val home = JsonObject().apply {
        addProperty("id", "home-1"); addProperty("name", "Home"); addProperty("address", "1 Old Rd"); addProperty("city", "Chicago")
        addProperty("state", "IL"); addProperty("postalCode", "60601"); addProperty("country", "US"); addProperty("timeZone", "America/Chicago")
    }

    @Before
    fun start() {
        standIn = StandIn.start()
        standIn.accessPoints.add(faucet, joinAccessPoint = false)
        standIn.accounts.add("ann@example.com", "Secret123!", "Ann", "Lee").locations.add(home)
        user = ProvStart(standIn).signIn(existing = true)
    }

    @After
    fun stop() {
        FirebaseApp.clearInstancesForTest()
        standIn.shutdown()
    }

    /** Job 80: a faucet's set-up opens at its four steps, the first one to register it. */
    @Test
    fun addingAFaucetOpensItsFourSetUpSteps() {
        user.addDevice("vak")
        user.await(R.id.baseProvisioningFragment)
        user.awaitText(user.string(R.string.register_your_device))
        for (step in listOf(R.string.install_your_device, R.string.setup_network_connection, R.string.connect_to_your_smart_home))
            user.awaitText(user.string(step))
    }

    /** Job 81: an unknown serial number is refused on screen; the faucet's own leads to its warranty form. */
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

    /** Job 82: the warranty form comes filled from the account, refuses a short zip code, then confirms. */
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

    /** Job 87: with a wrong password the faucet stays offline; the user is sent to reboot it. */
    @Test
    fun aWrongPasswordLeavesTheFaucetOffline() {
        user.openSetup("vak")
        user.register(faucet.serialNumber, "Kitchen")
        user.install()
        user.network(faucet, "Home", "wrong")
        assertTrue(AppHost.runUntil { faucet.received != null })
        user.backOnHomeWifi()
        user.click(R.id.chip_green_light)
        user.await(R.id.rebootDeviceFragment)
    }

}
