package com.brasaren.smartwater.start

import com.brasaren.smartwater.AppController
import com.brasaren.smartwater.standin.StandIn
import com.google.firebase.FirebaseApp
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The start under the real AppController: each installed feature split resolves its own ids. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    companion object {
        private lateinit var standIn: StandIn

        @BeforeClass @JvmStatic
        fun startServers() {
            FirebaseApp.clearInstancesForTest()
            standIn = StandIn.start()
        }

        @AfterClass @JvmStatic
        fun stopServers() = standIn.shutdown()
    }

    private val app = RuntimeEnvironment.getApplication()

    /** A phone starts each run in a new process; here the next test's AppController finds no Firebase apps left. */
    @After
    fun clearFirebaseApps() = FirebaseApp.clearInstancesForTest()

    @Test
    fun installedFeatureSplitsResolveTheirOwnIds() {
        assertTrue(app is AppController)
        val features = InstalledSplits.install(app)
        assertTrue(features.isNotEmpty())
        for (feature in features) {
            val string = Class.forName("com.brasaren.smartwater.$feature.R\$string").fields.first()
            assertEquals(string.name, app.resources.getResourceEntryName(string.getInt(null)))
        }
    }
}
