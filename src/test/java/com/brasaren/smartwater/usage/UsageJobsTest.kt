/*
 * Drives the Usage tab through AlertsApp against a StandIn account with seeded usage and checks
 * the total text in three cases: day against week, a device filtered out, and a non-faucet left
 * out. JUnit builds a new instance per test, so each test's field initializers start a fresh
 * StandIn and account, and tearDown shuts them down.
 */
package com.brasaren.smartwater.usage

import android.widget.TextView
import com.brasaren.smartwater.R
import com.brasaren.smartwater.alerts.AlertsApp
import com.brasaren.smartwater.standin.StandIn
import com.brasaren.smartwater.standin.addUsage
import com.google.firebase.FirebaseApp
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.ZoneId
import java.time.temporal.TemporalAdjusters
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The usage tab's jobs (76, 77) from the launcher: signed in, tap the Usage tab, then the chips and the filter. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1600dp")
class UsageJobsTest {
    companion object {
        @BeforeClass @JvmStatic
        fun clearFirebaseApps() = FirebaseApp.clearInstancesForTest()
    }

    private val standIn = StandIn.start()
    private val account = standIn.accounts.add("bo@example.com", "Secret123", "Bo", "Ray")
    private val zone = ZoneId.systemDefault()
    /**
     * Usage stamped at this instant falls on today's chart. otherDayThisWeek below is the week's
     * Sunday, or Monday when today is Sunday, so it counts toward the week but never toward the
     * day.
     */
    private val now = System.currentTimeMillis()
    /** Noon of another day of this week (Sunday first, as the week chart counts). */
    private val otherDayThisWeek = LocalDate.now(zone).let { today ->
        (0L..6L).map { today.with(TemporalAdjusters.previousOrSame(DayOfWeek.SUNDAY)).plusDays(it) }.first { it != today }
    }.atTime(12, 0).atZone(zone).toInstant().toEpochMilli()

    @After
    fun tearDown() {
        FirebaseApp.clearInstancesForTest()
        standIn.shutdown()
    }

    private fun faucet(clientId: String, nickname: String) {
        AlertsApp.device(account, clientId, nickname, "VAK")
        // The color is set on account.devices.last(), which must be the device AlertsApp.device
        // just appended.
        account.devices.last().asJsonObject.addProperty("color", "1E3888")
    }

    private fun openUsageTab() {
        AlertsApp.open("bo@example.com", "Secret123")
        AlertsApp.click(R.id.navigation_usage)
    }

    /**
     * Null until the total view is found, so the failure messages can print null.
     */
    private fun total() = AlertsApp.find<TextView>(R.id.tv_total)?.text?.toString()

    /**
     * Compares the whole text, so showsTotal("3") settles until it reads "3 Liter abbr".
     */
    private fun showsTotal(liters: String) = AlertsApp.settle { total() == "$liters Liter abbr" }

    @Test
    fun switchingFromDayToWeekChangesTheTotals() {
        faucet("kitchen", "Kitchen"); faucet("bath", "Bath")
        account.addUsage("kitchen", now, 2.0)
        account.addUsage("bath", now, 1.0)
        account.addUsage("kitchen", otherDayThisWeek, 3.0)
        openUsageTab()
        // The day total is the kitchen's 2 plus the bath's 1, giving 3. The kitchen's 3 on another
        // day is not in it.
        assertTrue("day total, shown: ${total()}", showsTotal("3"))
        AlertsApp.click(R.id.chip_choice_week)
        // The week total is 2 + 1 + 3, giving 6.
        assertTrue("week total, shown: ${total()}", showsTotal("6"))
        assertTrue(AlertsApp.texts().contains("This week"))
    }

    @Test
    fun filteringOutADeviceRemovesItsShare() {
        faucet("kitchen", "Kitchen"); faucet("bath", "Bath")
        account.addUsage("kitchen", now, 2.0)
        account.addUsage("bath", now, 1.0)
        openUsageTab()
        assertTrue("both faucets, shown: ${total()}", showsTotal("3"))
        AlertsApp.click(R.id.chip_filter)
        assertTrue(AlertsApp.shows("Bath"))
        // Tapping the Bath row and applying leaves only the kitchen's 2.
        AlertsApp.rowShowing("Bath", R.id.cl_container).performClick()
        AlertsApp.click(R.id.btn_apply)
        assertTrue("kitchen only, shown: ${total()}", showsTotal("2"))
    }

    /** The legacy usage screen charts the home's faucets only: a pump's water is not in the total, and one faucet needs no filter. */
    @Test
    fun legacyUsageScreenChartsTheFaucetsOnly() {
        faucet("kitchen", "Kitchen")
        AlertsApp.device(account, "pump", "Sump", "NAB")
        account.addUsage("kitchen", now, 2.0)
        account.addUsage("pump", now, 40.0)
        openUsageTab()
        // Only the kitchen's 2 counts, where the pump's 40 would make it 42.
        assertTrue("faucet total, shown: ${total()}", showsTotal("2"))
        // With a single faucet the filter chip is not found at all.
        assertEquals(null, AlertsApp.find<TextView>(R.id.chip_filter))
    }
}
