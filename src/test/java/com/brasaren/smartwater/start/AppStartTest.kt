package com.brasaren.smartwater.start

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.brasaren.smartwater.AppController
import com.brasaren.smartwater.R
import com.brasaren.smartwater.standin.StandIn
import com.google.android.material.bottomnavigation.BottomNavigationView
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
import org.robolectric.Shadows.shadowOf

/** jobs.md 1 and 16: the launcher decides between the sign-in screen and the main shell. */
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

    private fun Activity.destination(host: Int) = ((this as FragmentActivity).supportFragmentManager
        .findFragmentById(host) as NavHostFragment).navController.currentDestination?.id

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

    @Test
    fun freshInstallStartsAtTheSplashAndReachesTheSignInScreen() {
        val auth = AppHost.launch(app)
        assertTrue(AppHost.runUntil { auth.destination(R.id.nav_host_fragment_activity_auth) == R.id.loginFragment })
    }
}
