package com.brasaren.smartwater.start

import com.brasaren.smartwater.standin.StandIn
import com.google.firebase.FirebaseApp
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass

/**
 * A test class that starts the app from its launcher: one set of stand-ins for the class. A phone starts
 * each run in a new process; here the next test's AppController finds no Firebase apps left.
 */
abstract class LauncherTest {
    companion object {
        lateinit var standIn: StandIn

        @BeforeClass @JvmStatic
        fun startServers() {
            FirebaseApp.clearInstancesForTest()
            standIn = StandIn.start()
        }

        @AfterClass @JvmStatic
        fun stopServers() = standIn.shutdown()
    }

    @After
    fun clearFirebaseApps() = FirebaseApp.clearInstancesForTest()
}
