package com.brasaren.smartwater.provisioning

import com.brasaren.smartwater.R
import com.brasaren.smartwater.standin.StandIn
import com.google.firebase.FirebaseApp
import org.junit.After
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Valve and puck set-up (job 92) from the launcher, for a user whose valve-service account is linked (a valve already in the home). */
@RunWith(RobolectricTestRunner::class)
class FloSetupTest {
    companion object {
        @BeforeClass @JvmStatic
        fun clearFirebase() = FirebaseApp.clearInstancesForTest()
    }

    private lateinit var standIn: StandIn
    private lateinit var user: ProvStart

    @Before
    fun start() {
        standIn = StandIn.start()
        standIn.accounts.add("ann@example.com", "Secret123!", "Ann", "Lee")
        standIn.accounts.syncFloAccount("ann@example.com")
        standIn.addFloDevice("ann@example.com", "Kitchen valve", "a1b2c3d4e5f6")
        user = ProvStart(standIn).signIn(existing = true)
    }

    @After
    fun stop() {
        FirebaseApp.clearInstancesForTest()
        standIn.shutdown()
    }

    /** Job 92: the valve's set-up lists the partner service's valve models; each a row to pick (the QR scan it opens needs a camera: see the report). */
    @Test
    fun theValveSetUpListsTheModelsToPickFrom() {
        user.addDevice("flo")
        user.await(R.id.floProvisioningLandingFragment)
        user.awaitView(R.id.rv_container)
        user.awaitText("sprinklers")
    }
}
