package com.brasaren.smartwater.provisioning

import com.brasaren.smartwater.R
import com.brasaren.smartwater.standin.SetupDevice
import com.brasaren.smartwater.standin.StandIn
import com.brasaren.smartwater.standin.WifiNetwork
import com.brasaren.smartwater.start.AppHost
import com.google.firebase.FirebaseApp
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Valve and puck set-up (jobs 92-101) from the launcher, for a user whose valve-service account is linked. */
@RunWith(RobolectricTestRunner::class)
class FloSetupTest {
    companion object {
        @BeforeClass @JvmStatic
        fun clearFirebase() = FirebaseApp.clearInstancesForTest()
    }

    private lateinit var standIn: StandIn
    private lateinit var user: ProvStart
    private val puck = SetupDevice("PK00000000A1", "puck", "PUK", networks = listOf(WifiNetwork("Home", 3, -40, "hunter22")))

    @Before
    fun start() {
        standIn = StandIn.start()
        standIn.accessPoints.add(puck, joinAccessPoint = false)
        standIn.accounts.add("ann@example.com", "Secret123!", "Ann", "Lee")
        standIn.accounts.syncFloAccount("ann@example.com")
        user = ProvStart(standIn).signIn(existing = true)
    }

    @After
    fun stop() {
        FirebaseApp.clearInstancesForTest()
        standIn.shutdown()
    }

    /** Job 92: the valve's set-up lists the partner service's valve models; picking one opens the QR scan. */
    @Test
    fun theValveSetUpListsTheModelsToPickFrom() {
        user.addDevice("flo")
        user.await(R.id.floProvisioningLandingFragment)
        user.clickRow(R.id.rv_container, "sprinklers")
        user.await(R.id.floQrScanFragment)
    }

    /** Job 93: a puck's typed serial number starts its pairing with the partner service; the set-up steps follow. */
    @Test
    fun aPucksTypedSerialNumberStartsThePairing() {
        user.addDevice("puk")
        user.await(R.id.floQrScanFragment)
        user.click(R.id.tv_manually)
        user.type(R.id.input_serial_number, puck.serialNumber)
        user.click(R.id.btn_continue)
        user.await(R.id.floSetupStepsFragment)
        assertTrue(AppHost.runUntil { user.view(R.id.btn_register_device) != null })
    }
}
