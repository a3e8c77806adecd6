package com.brasaren.smartwater.start

import com.brasaren.smartwater.standin.StandIn
import com.google.firebase.FirebaseApp
import org.junit.After
import org.junit.AfterClass
import org.junit.Before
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

    /**
     * Material's SnackbarManager is also one for the process: the last test's message, its time-out dropped with
     * the looper's queue, would stand before the next test's in line until its old screen hid it.
     */
    @Before
    fun clearSnackbarLine() {
        val manager = Class.forName("com.google.android.material.snackbar.SnackbarManager")
        val instance = manager.getDeclaredMethod("getInstance").apply { isAccessible = true }.invoke(null)
        for (name in listOf("currentSnackbar", "nextSnackbar")) manager.getDeclaredField(name).apply { isAccessible = true }.set(instance, null)
    }
}
