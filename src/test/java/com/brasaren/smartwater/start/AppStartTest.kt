/*
 * Starts the app from its launcher under Robolectric and checks where it lands. Each installed
 * feature split resolves its own resource ids. A fresh install reaches the auth host's login
 * fragment. A stored session starts a second activity whose main host shows home with its four
 * tabs in order.
 */
package com.brasaren.smartwater.start

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.brasaren.smartwater.AppController
import com.brasaren.smartwater.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The launcher decides between the sign-in screen and the main shell. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest : LauncherTest() {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Reads the current destination id of the nav host in container [host]. It is null while the
     * graph has no destination yet, so runUntil can keep polling it.
     */
    private fun Activity.destination(host: Int) = ((this as FragmentActivity).supportFragmentManager
        .findFragmentById(host) as NavHostFragment).navController.currentDestination?.id

    @Test
    fun installedFeatureSplitsResolveTheirOwnIds() {
        assertTrue(app is AppController)
        val features = InstalledSplits.install(app)
        assertTrue(features.isNotEmpty())
        for (feature in features) {
            val string = Class.forName("com.brasaren.smartwater.$feature.R\$string").fields.first()
            // The first string field of each feature's R class must map back to its own entry name
            // through the app's Resources, and that holds only once install has added that split.
            assertEquals(string.name, app.resources.getResourceEntryName(string.getInt(null)))
        }
    }

    @Test
    fun freshInstallStartsAtTheSplashAndReachesTheSignInScreen() {
        val auth = AppHost.launch(app)
        assertTrue(AppHost.runUntil { auth.destination(R.id.nav_host_fragment_activity_auth) == R.id.loginFragment })
    }

    @Test
    fun storedSessionStartsTheMainShellWithItsFourTabs() {
        standIn.accounts.add("ada@example.com", "Secret123!", "Ada", "Lovelace")
        AppHost.signIn(app, "ada@example.com", "Secret123!")
        val auth = AppHost.launch(app)
        var main: Activity? = null
        assertTrue(AppHost.runUntil {
            // nextStartedActivity hands out each started intent once, so the elvis keeps the main
            // activity already started on later polls.
            main = shadowOf(auth).nextStartedActivity?.let { AppHost.start(it) } ?: main
            main?.destination(R.id.nav_host_fragment_activity_main) == R.id.navigation_home
        })
        val tabs = main!!.findViewById<BottomNavigationView>(R.id.nav_view)!!.menu
        assertEquals(listOf(R.id.navigation_home, R.id.navigation_devices, R.id.navigation_usage, R.id.navigation_settings),
            (0 until tabs.size()).map { tabs.getItem(it).itemId })
    }
}
