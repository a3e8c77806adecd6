package com.brasaren.smartwater.alerts

import androidx.navigation.Navigation
import com.brasaren.smartwater.R
import com.brasaren.smartwater.standin.StandIn
import com.brasaren.smartwater.standin.addAlert
import com.brasaren.smartwater.standin.alertState
import com.google.firebase.FirebaseApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The alerts jobs 36, 38, 39, 43 and 44 from the launcher: signed in, Home's health banner opens the alerts center, alerts open their details. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1600dp")
class AlertJobsTest {
    companion object {
        @BeforeClass @JvmStatic
        fun clearFirebaseApps() = FirebaseApp.clearInstancesForTest()
    }

    private val app = RuntimeEnvironment.getApplication()
    private val standIn = StandIn.start()
    private val account = standIn.accounts.add("ann@example.com", "Secret123", "Ann", "Lee")
    private val titles = setOf("Leak detected", "Change filter")

    init {
        AlertsApp.device(account, "faucet-1", "Kitchen", "VAK")
        account.addAlert("faucet-1", "Kitchen", "VAK", "home", "critical", "Leak detected", "Water is running")
        account.addAlert("faucet-1", "Kitchen", "VAK", "home", "warning", "Change filter", "Filter is old")
    }

    @After
    fun tearDown() {
        FirebaseApp.clearInstancesForTest()
        standIn.shutdown()
    }

    private lateinit var main: android.app.Activity

    /** Signed in and on Home: taps the health banner, as a user opens the alerts center. */
    private fun openAlertsCenter() {
        main = AlertsApp.open("ann@example.com", "Secret123")
        assertTrue("home banner, shown: ${AlertsApp.texts()}", AlertsApp.shows(app.getString(R.string.attention_needed)))
        AlertsApp.tap(app.getString(R.string.attention_needed))
        assertTrue("alerts center, shown: ${AlertsApp.texts()}", AlertsApp.settle { active().isNotEmpty() })
    }

    /** The alert titles under "Active" and under "Activity log". */
    private fun active() = AlertsApp.texts().let { t ->
        if ("Active" in t && "Activity log" in t) t.subList(t.indexOf("Active"), t.indexOf("Activity log")).filter { it in titles }.toSet() else emptySet()
    }

    private fun openDetails(title: String) {
        AlertsApp.tap(title)
        assertTrue("details, shown: ${AlertsApp.texts()}", AlertsApp.shows(app.getString(R.string.solution_guide)))
    }

    private fun destination() = Navigation.findNavController(main, R.id.nav_host_fragment_activity_main).currentDestination!!

    @Test
    fun alertDetailsShowTheAlert() {
        openAlertsCenter()
        openDetails("Leak detected")
        assertTrue(AlertsApp.texts().containsAll(listOf("Leak detected", "Kitchen", "Water is running")))
    }

    /** The details' buttons carry no label (the first commit's buttons are empty): view device, silence, dismiss. */
    @Test
    fun dismissingAnAlertRemovesItFromTheActiveList() {
        openAlertsCenter()
        openDetails("Leak detected")
        AlertsApp.unlabelledButtons()[2]()
        assertTrue("back in the center, shown: ${AlertsApp.texts()}", AlertsApp.settle { active() == setOf("Change filter") })
        assertTrue(account.alertState.events.first().toString().contains("\"remoteAck\":true"))
    }

    @Test
    fun viewDeviceOpensTheAlertsFaucet() {
        openAlertsCenter()
        openDetails("Leak detected")
        AlertsApp.unlabelledButtons()[0]()
        assertTrue("faucet screen, at: ${destination()}", AlertsApp.settle { destination().id != R.id.alertDetailsFragment })
        assertEquals("faucet-1", Navigation.findNavController(main, R.id.nav_host_fragment_activity_main).currentBackStackEntry!!.arguments!!.getString("serialNumber"))
    }

    @Test
    fun solutionGuideOpensTheAlertsHelpPage() {
        openAlertsCenter()
        openDetails("Change filter")
        AlertsApp.tap(app.getString(R.string.solution_guide))
        assertTrue(AlertsApp.settle { destination().id == R.id.webViewFragment })
        val url = Navigation.findNavController(main, R.id.nav_host_fragment_activity_main).currentBackStackEntry!!.arguments!!.getString("url")
        assertEquals("https://support.waterco.example/alerts/1001", url)
    }
}
