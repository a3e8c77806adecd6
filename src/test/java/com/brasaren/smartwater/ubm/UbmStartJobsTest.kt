/*
 * Opens a UBM device from the app's start and waits until the main nav host shows UbmFragment,
 * then prints the screen's texts. Each test gets its own StandIn holding one signed-up account
 * with that device.
 */
package com.brasaren.smartwater.ubm

import com.brasaren.smartwater.standin.StandIn
import com.brasaren.smartwater.start.AppHost
import com.brasaren.smartwater.vak.DeviceStart
import com.google.firebase.FirebaseApp
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** From the app's start: signed in with a UBM, devices tab, tap it. */
@RunWith(RobolectricTestRunner::class)
class UbmStartJobsTest {
    companion object {
        @BeforeClass @JvmStatic
        fun noFirebaseApps() = FirebaseApp.clearInstancesForTest()
    }

    private lateinit var standIn: StandIn

    @Before
    fun start() {
        standIn = StandIn.start()
        DeviceStart.account(standIn, "UBM", "UBM0001", "Bar sink")
    }

    @After
    fun stop() {
        // Firebase apps are cleared after each test so the next test's app starts with none.
        FirebaseApp.clearInstancesForTest()
        standIn.shutdown()
    }

    @Test
    fun theUbmPageOpens() {
        val main = DeviceStart.openDevice("Bar sink")
        assertTrue(DeviceStart.until { DeviceStart.current(main) is UbmFragment })
        DeviceStart.dump(main, "ubm")
    }
}
