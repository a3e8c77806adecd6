/*
 * Drives the alerts screens end to end under Robolectric. Each test seeds a StandIn account with
 * devices and alerts, signs in through AlertsApp.open and reaches the alerts center through Home's
 * banner. From there it taps through the details, filter, dismiss, silence, snooze and feedback
 * flows. The assertions check two things: what the windows show, through AlertsApp's texts, shows
 * and settle, and what the StandIn account recorded, such as alertState events, actions and
 * feedback or the flo devices. JUnit builds a new instance for each test, so every test gets its
 * own server and account, and tearDown shuts them down. Helpers that read `main` or the nav
 * destination need openAlertsCenter or criticalAlertSheet to run first.
 */
package com.brasaren.smartwater.alerts

import androidx.activity.ComponentActivity
import androidx.navigation.Navigation
import com.brasaren.smartwater.R
import com.brasaren.smartwater.standin.StandIn
import com.brasaren.smartwater.standin.addAlert
import com.brasaren.smartwater.standin.alertState
import com.brasaren.smartwater.start.AppHost
import com.google.firebase.FirebaseApp
import com.google.firebase.firestore.FirebaseFirestore
import com.google.gson.JsonParser
import java.time.Instant
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The alerts jobs (36-44) from the launcher: signed in, Home's health banner opens the alerts center, alerts open their details. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1600dp")
class AlertJobsTest {
    companion object {
        /**
         * This runs before any instance exists, so the first app start in this class finds no
         * FirebaseApp left initialized by an earlier test class in the same process.
         */
        @BeforeClass @JvmStatic
        fun clearFirebaseApps() = FirebaseApp.clearInstancesForTest()
    }

    private val app = RuntimeEnvironment.getApplication()
    /**
     * This is started during field initialization of each test instance and shut down in tearDown,
     * so no test sees another's accounts, alerts or actions.
     */
    private val standIn = StandIn.start()
    /**
     * These credentials must match the ones passed to AlertsApp.open in openAlertsCenter and
     * criticalAlertSheet, or sign-in fails.
     */
    private val account = standIn.accounts.add("ann@example.com", "Secret123", "Ann", "Lee")
    /**
     * active() and logged() keep only these strings, which drops headers, dates and labels. "Fast
     * water flow" only appears once a test calls valveAlert.
     */
    private val titles = setOf("Leak detected", "Change filter", "Fast water flow")

    init {
        // The device is seeded before its alerts, under the default "home" location, so the center
        // can group both alerts under a known device.
        AlertsApp.device(account, "faucet-1", "Kitchen", "VAK")
        // The two faucet alerts have different severities (critical and warning).
        // severityFilterNarrowsTheList relies on that, and several tests expect exactly these two
        // titles to be active.
        account.addAlert("faucet-1", "Kitchen", "VAK", "home", "critical", "Leak detected", "Water is running")
        account.addAlert("faucet-1", "Kitchen", "VAK", "home", "warning", "Change filter", "Filter is old")
    }

    @After
    fun tearDown() {
        // Clearing again lets the next test's app start initialize Firebase afresh.
        FirebaseApp.clearInstancesForTest()
        standIn.shutdown()
    }

    /**
     * This is set only by openAlertsCenter and criticalAlertSheet. destination() and menu taps
     * throw UninitializedPropertyAccessException if either runs before them.
     */
    private lateinit var main: android.app.Activity

    /** Signed in and on Home: taps the health banner, as a user opens the alerts center. */
    private fun openAlertsCenter() {
        // open returns only once the nav controller is on Home, so the banner check below reads
        // Home's texts.
        main = AlertsApp.open("ann@example.com", "Secret123")
        assertTrue("home banner, shown: ${AlertsApp.texts()}", AlertsApp.shows(app.getString(R.string.attention_needed)))
        AlertsApp.tap(app.getString(R.string.attention_needed))
        // A non-empty active list shows the center has loaded its alerts, not merely that
        // navigation happened.
        assertTrue("alerts center, shown: ${AlertsApp.texts()}", AlertsApp.settle { active().isNotEmpty() })
    }

    /** The alert titles shown under "Active" (up to "Activity log", which may be below the screen). */
    private fun active() = AlertsApp.texts().let { t ->
        if ("Active" in t) t.drop(t.indexOf("Active")).takeWhile { it != "Activity log" }.filter { it in titles }.toSet() else emptySet()
    }

    /** The alert titles of the activity log, scrolling the center down to it as a user does. */
    private fun logged(): Set<String> {
        // Rows scrolled past can drop out of texts(), so the titles are gathered across every pass
        // of the loop below.
        val seen = HashSet<String>()
        // This becomes true once the header has been seen. After a scroll pushes the header off
        // the top, indexOf gives -1, coerceAtLeast(0) turns that into 0, and every shown text is
        // scanned.
        var inLog = false
        AlertsApp.settle {
            val t = AlertsApp.texts()
            val header = t.indexOf("Activity log")
            if (header >= 0) inLog = true
            if (inLog) seen += t.drop(header.coerceAtLeast(0)).filter { it in titles }
            // The settle lambda returns true once both faucet titles are seen; otherwise
            // `false.also` scrolls and returns false for another pass. For example: pass one shows
            // the header and "Leak detected", so seen holds one title and the list scrolls. Pass
            // two no longer shows the header, inLog is still true, and drop(0) adds "Change
            // filter", which ends the loop.
            seen == setOf("Leak detected", "Change filter") || false.also { AlertsApp.scrollDown() }
        }
        // settle can time out without failing, so this assert is what actually fails the test when
        // a title is never found.
        assertEquals("activity log, shown: ${AlertsApp.texts()}", setOf("Leak detected", "Change filter"), seen)
        return seen
    }

    private fun openDetails(title: String) {
        AlertsApp.tap(title)
        // The solution-guide label marks that the details screen is showing and not just that the
        // tap happened.
        assertTrue("details, shown: ${AlertsApp.texts()}", AlertsApp.shows(app.getString(R.string.solution_guide)))
    }

    /**
     * The `!!` throws if the nav controller has no current destination.
     */
    private fun destination() = Navigation.findNavController(main, R.id.nav_host_fragment_activity_main).currentDestination!!

    @Test
    fun alertsCenterListsTheActiveAlertsAndTheDeviceLog() {
        openAlertsCenter()
        assertEquals(setOf("Leak detected", "Change filter"), active())
        // logged() asserts the log's titles itself, so its result is not checked again here.
        logged()
    }

    /** The filter menu acts once the center has its devices (a tap before that does nothing), so the user taps until the sheet shows. */
    @Test
    fun severityFilterNarrowsTheList() {
        openAlertsCenter()
        val critical = app.getString(R.string.alert_filter_notification_type_critical)
        // A tap on the filter menu does nothing until the center has its devices, so each failed
        // pass taps again until the filter dialog becomes the current destination.
        assertTrue("filter sheet, at ${destination()}, shown: ${AlertsApp.texts()}", AlertsApp.settle {
            destination().id == R.id.deviceAlertFilterDialogFragment || false.also { AlertsApp.menu(main, R.id.filter) }
        })
        assertTrue("filter sheet, shown: ${AlertsApp.texts()}", AlertsApp.shows(critical))
        // The tap goes to the row holding the critical label, found by its row id, and not to the
        // label's TextView.
        AppHost.tap(AlertsApp.rowShowing(critical, R.id.alert_child_filter_item_btn_filter_name))
        AlertsApp.clickText(app.getString(R.string.alert_filter_submit))
        // Only the critical alert may remain active once the filter is submitted.
        assertTrue("filtered, shown: ${AlertsApp.texts()}", AlertsApp.settle { active() == setOf("Leak detected") })
    }

    /**
     * 38: an alert's details; back in the center, a valve alert's figures, its total used read whole on one line inside its card
     * (of fixed height: its text is measured with real fonts, as a phone draws it).
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun alertDetailsShowTheAlert() {
        // The valve alert must be seeded before sign-in so the center loads it together with the
        // faucet alerts.
        valveAlert()
        openAlertsCenter()
        openDetails("Leak detected")
        assertTrue(AlertsApp.texts().containsAll(listOf("Leak detected", "Kitchen", "Water is running")))
        (main as ComponentActivity).onBackPressedDispatcher.onBackPressed()
        // The center drops a tap within half a second of the last one (AlertDetailsClick): the user taps until the details open
        assertTrue("valve alert details, at ${destination()}", AlertsApp.settle {
            // Taps within half a second of the previous one are dropped, so the loop keeps tapping
            // the valve alert until the details destination is current.
            destination().id == R.id.alertDetailsFragment || false.also { AlertsApp.tap("Fast water flow") }
        })
        // The figure "12.0" comes from galUsed 12.0 in the alert's fwValues seeded by valveAlert,
        // followed by the gallons suffix string.
        val used = "12.0 " + app.getString(R.string.alert_detail_gallons_suffix)
        assertTrue("valve alert's card, shown: ${AlertsApp.texts()}", AlertsApp.shows(used))
        // showsWhole needs all three: one line, no height overflow, and bounds height equal to
        // node height, meaning the card does not clip the label.
        assertTrue(AlertsApp.showsWhole(app.getString(R.string.alert_detail_total_used, app.getString(R.string.gallons))))
        assertTrue(AlertsApp.showsWhole(used))
    }

    @Test
    fun dismissingAnAlertRemovesItFromTheActiveList() {
        openAlertsCenter()
        openDetails("Leak detected")
        // Dismissing from the details should return to the center with only the other alert
        // active.
        AlertsApp.tap(app.getString(R.string.dismiss))
        assertTrue("back in the center, shown: ${AlertsApp.texts()}", AlertsApp.settle { active() == setOf("Change filter") })
        // The first recorded event is checked as JSON text for the substring "remoteAck":true.
        assertTrue(account.alertState.events.first().toString().contains("\"remoteAck\":true"))
    }

    @Test
    fun silencingAnAlertRemovesItFromTheActiveList() {
        openAlertsCenter()
        openDetails("Change filter")
        AlertsApp.tap(app.getString(R.string.alert_silence))
        // The silence request may be recorded after the tap returns, so settle waits for the last
        // event to carry "suppressed":true.
        assertTrue(AlertsApp.settle { account.alertState.events.last().toString().contains("\"suppressed\":true") })
        assertTrue("back in the center, shown: ${AlertsApp.texts()}", AlertsApp.settle { active() == setOf("Leak detected") })
    }

    @Test
    fun viewDeviceOpensTheAlertsFaucet() {
        openAlertsCenter()
        openDetails("Leak detected")
        AlertsApp.tap(app.getString(R.string.view_device))
        // Any destination other than details counts; the faucet is identified by the nav argument
        // checked next.
        assertTrue("faucet screen, at: ${destination()}", AlertsApp.settle { destination().id != R.id.alertDetailsFragment })
        // The serialNumber argument must equal the clientId seeded in init.
        assertEquals("faucet-1", Navigation.findNavController(main, R.id.nav_host_fragment_activity_main).currentBackStackEntry!!.arguments!!.getString("serialNumber"))
    }

    @Test
    fun solutionGuideOpensTheAlertsHelpPage() {
        openAlertsCenter()
        openDetails("Change filter")
        AlertsApp.tap(app.getString(R.string.solution_guide))
        // The solution guide opens in-app through the web view destination. The expected help page
        // is checked as that destination's url argument.
        assertTrue(AlertsApp.settle { destination().id == R.id.webViewFragment })
        val url = Navigation.findNavController(main, R.id.nav_host_fragment_activity_main).currentBackStackEntry!!.arguments!!.getString("url")
        assertEquals("https://support.waterco.example/alerts/1001", url)
    }

    /** A valve's fast-flow alert whose alarm asks the cause, then whether it was expected. */
    private fun valveAlert(): String {
        // This adds a second device of type FLO alongside the faucet, under the same location.
        AlertsApp.device(account, "valve-1", "Main valve", "FLO")
        // eventId 10 ties this alert to the alarm stored under key "10" below.
        val id = account.addAlert("valve-1", "Main valve", "FLO", "home", "critical", "Fast water flow", "Water is running fast", eventId = 10)
        // This stored alert supplies the figures shown in the valve alert's card: gpm 3.0, galUsed
        // 12.0 and flowEventDuration 300.0.
        account.alertState.floAlerts[id] = JsonParser.parseString(
            """{"id":"$id","deviceId":"valve-1","status":"triggered","displayTitle":"Fast water flow","displayMessage":"Water is running fast",
               "createAt":"2026-12-17T06:00:00.000Z","alarm":{"id":10,"severity":"critical"},"fwValues":{"gpm":3.0,"galUsed":12.0,"flowEventDuration":300.0}}"""
        ).asJsonObject
        // The feedback tree has two branches. Shower leads to "Was it expected?", and Yes there
        // leads to tag sleep_flow, which flowTags resolves to the snooze question. Other leads to
        // a free-text cause_other step and then "Was it a leak?". userActions.actions is empty
        // here; the snooze test replaces this alarm with one that has actions and no feedback
        // flow.
        account.alertState.floAlarms["10"] = JsonParser.parseString(
            """{"userActions":{"displayTitle":"Snooze","displayDescription":"Snooze this alert","actions":[]},
               "userFeedbackFlow":[{"flow":{"titleText":"What caused it?","options":[{"property":"cause","displayText":"Shower","value":"shower",
                 "flow":{"titleText":"Was it expected?","options":[{"property":"expected","displayText":"Yes","value":"yes","flow":{"tag":"sleep_flow"}}]}},
                 {"property":"cause","displayText":"Other","value":"other","flow":{"options":[{"property":"cause_other","displayText":"Other",
                   "flow":{"titleText":"Was it a leak?","options":[{"property":"leak","displayText":"No","value":"no"}]}}]}}]},
                 "flowTags":{"sleep_flow":{"titleText":"Snooze alerts?","options":[{"displayText":"For 2 hours","action":"sleep_2h"}]}}},
                 {"systemMode":3,"flow":{"titleText":"Away","options":[]}}]}"""
        ).asJsonObject
        // Callers use the id to look up the alert's status, feedback and actions in alertState.
        return id
    }

    /** Signed in: opens the valve alert's feedback from its details, as a user taps Dismiss. */
    private fun openFeedback(): String {
        val id = valveAlert()
        openAlertsCenter()
        // Unlike alertDetailsShowTheAlert, this tap has no retry loop. It is the first tap in the
        // center, so no earlier tap is within half a second of it.
        AlertsApp.tap("Fast water flow")
        assertTrue("valve alert details, shown: ${AlertsApp.texts()}", AlertsApp.shows(app.getString(R.string.dismiss)))
        AlertsApp.tap(app.getString(R.string.dismiss))
        // Dismiss opens the first question of userFeedbackFlow because that alarm defines one.
        assertTrue("feedback, shown: ${AlertsApp.texts()}", AlertsApp.shows("What caused it?"))
        return id
    }

    /** Picks the chip [choice] once the question [question] shows, then Continue. */
    private fun answer(question: String, choice: String) {
        // Both the question and the chip must show before clicking, so a chip left over from a
        // previous question is never picked.
        assertTrue("\"$question\", shown: ${AlertsApp.texts()}", AlertsApp.shows(question) && AlertsApp.shows(choice))
        AlertsApp.clickText(choice)
        AlertsApp.clickText(app.getString(R.string.alert_feedback_continue))
    }

    /** 40: a valve alert whose alarm offers snoozes and asks nothing: Dismiss opens the snooze choice, Submit sends the one picked. */
    @Test
    fun snoozingAValveAlertSendsTheChosenSnooze() {
        val id = valveAlert()
        // This overwrites alarm "10" after valveAlert and before sign-in, so the app only ever
        // reads the alarm with two snooze actions.
        account.alertState.floAlarms["10"] = JsonParser.parseString(
            """{"userActions":{"displayTitle":"Snooze","displayDescription":"Snooze this alert","actions":[
               {"id":1,"name":"sleep_2h","text":"For 2 hours","displayOnStatus":1,"snoozeSeconds":7200,"sort":1},
               {"id":6,"name":"sleep_24h","text":"For a day","displayOnStatus":1,"snoozeSeconds":86400,"sort":2}]}}"""
        ).asJsonObject
        openAlertsCenter()
        AlertsApp.tap("Fast water flow")
        assertTrue("valve alert details, shown: ${AlertsApp.texts()}", AlertsApp.shows(app.getString(R.string.dismiss)))
        AlertsApp.tap(app.getString(R.string.dismiss))
        assertTrue("snooze, shown: ${AlertsApp.texts()}", AlertsApp.shows("For a day"))
        AlertsApp.clickText("For 2 hours")
        // Both snoozes are clicked. Only the last one picked is sent, as the 86400 seconds of the
        // "For a day" action shows.
        AlertsApp.clickText("For a day")
        AlertsApp.clickText(app.getString(R.string.alert_snooze_submit))
        assertTrue("done, shown: ${AlertsApp.texts()}", AlertsApp.shows(app.getString(R.string.thanks_for_the_feedback)))
        assertEquals("resolved", account.alertState.floAlerts[id]!!.get("status").asString)
        // single() also requires that exactly one action was sent.
        assertEquals(86400L, account.alertState.actions.single().get("snoozeSeconds").asLong)
        AlertsApp.clickText(app.getString(R.string.done))
        // Done returns to the alerts center.
        assertTrue(AlertsApp.settle { destination().id == R.id.alertsCenterFragment })
    }

    /** An expected cause ("sleep_flow") asks for a snooze: the alert is dismissed snoozed for it and the causes given are sent. */
    @Test
    fun feedbackOnAValveAlertResolvesItWithTheCauseGivenAndTheSnoozeChosen() {
        val id = openFeedback()
        answer("What caused it?", "Shower")
        answer("Was it expected?", "Yes")
        // The snooze option picked carries action sleep_2h, and the action sent must hold 7200
        // seconds.
        answer("Snooze alerts?", "For 2 hours")
        assertTrue(AlertsApp.settle { destination().id == R.id.alertFeedbackConfirmationFragment })
        assertEquals("resolved", account.alertState.floAlerts[id]!!.get("status").asString)
        assertEquals(7200L, account.alertState.actions.single().get("snoozeSeconds").asLong)
        // The sent feedback lists only the two question answers as property/value pairs; the
        // snooze choice is not among them.
        assertEquals("""[{"property":"cause","value":"shower"},{"property":"expected","value":"yes"}]""", account.alertState.feedback[id]!!.asJsonObject.get("feedback").toString())
    }

    /** "Other" asks for the cause in the user's words: it is sent as cause_other, with no snooze. */
    @Test
    fun feedbackWithAnOtherCauseSendsTheUsersWords() {
        val id = openFeedback()
        answer("What caused it?", "Other")
        // Choosing Other leads to the free-text field rather than another chip question.
        assertTrue("free text, shown: ${AlertsApp.texts()}", AlertsApp.settle { AlertsApp.find<android.widget.EditText>(R.id.input_feedback) != null })
        // Cancel asks whether to leave; the sheet's close keeps the user at the question
        AlertsApp.clickText(app.getString(R.string.cancel))
        val leave = app.getString(R.string.alert_feedback_cancel_confirmation_title)
        assertTrue("cancel sheet, shown: ${AlertsApp.texts()}", AlertsApp.shows(leave))
        AlertsApp.clickText(app.getString(R.string.close))
        // Close must dismiss only the confirmation sheet and leave the free-text question in
        // place.
        assertTrue(AlertsApp.settle { leave !in AlertsApp.texts() })
        // The typed words become the value of cause_other in the feedback sent.
        AppHost.type(AlertsApp.find(R.id.input_feedback)!!, "Dripping tap")
        AlertsApp.clickText(app.getString(R.string.alert_feedback_continue))
        answer("Was it a leak?", "No")
        assertTrue(AlertsApp.settle { destination().id == R.id.alertFeedbackConfirmationFragment })
        // No snooze was chosen on this branch, so the action carries 0 seconds.
        assertEquals(0L, account.alertState.actions.single().get("snoozeSeconds").asLong)
        // Only the cause_other entry is expected; neither the Other chip's own value nor the leak
        // answer appears in it.
        assertEquals("""[{"property":"cause_other","value":"Dripping tap"}]""", account.alertState.feedback[id]!!.asJsonObject.get("feedback").toString())
    }

    /** The valve reports a shut-off scheduled in five minutes for an alert: MainActivity pops the critical-alert sheet; returns the valve's id. */
    private fun criticalAlertSheet(): String {
        val mac = "a1b2c3d4e5f6"
        // The returned id is the key of the valve's entry in account.flo.devices that both
        // critical tests inspect.
        val valve = standIn.addFloDevice("ann@example.com", "Main valve", mac)
        main = AlertsApp.open("ann@example.com", "Secret123")
        // scheduledAt is an ISO-8601 instant 300 seconds after now, so the shut-off is still in
        // the future when the app reads it.
        val shutoff = mapOf<String, Any>(
            "deviceId" to mac, "isConnected" to true,
            "shutoff" to mapOf("scheduledAt" to Instant.now().plusSeconds(300).toString(), "alertId" to "fast-flow")
        )
        assertTrue("critical sheet, shown: ${AlertsApp.texts()}", AlertsApp.settle {
            // The device document is published again on every pass until the shut-off button
            // shows, so the loop does not rely on one publish arriving after the app listens.
            AlertsApp.find<android.view.View>(R.id.btn_shut_off_now) != null || false.also { FirebaseFirestore.publish("devices/$mac", shutoff) }
        })
        return valve
    }

    @Test
    fun criticalAlertSheetShutsTheValve() {
        val valve = criticalAlertSheet()
        AlertsApp.clickText(app.getString(R.string.critical_alert_shut_off_now))
        // Shut off now must set the valve's target to closed on the account's device record.
        assertTrue(AlertsApp.settle { account.flo.devices[valve]!!.getAsJsonObject("valve").get("target").asString == "closed" })
        assertTrue(AlertsApp.settle { AlertsApp.find<android.view.View>(R.id.btn_shut_off_now) == null })
    }

    @Test
    fun criticalAlertSheetKeepsWaterRunning() {
        val valve = criticalAlertSheet()
        AlertsApp.clickText(app.getString(R.string.critical_alert_keep_water_running))
        // Keep water running sets fwProperties.alarm_suppress_until_event_end. The `?.` lets the
        // check keep waiting while the property is absent.
        assertTrue(AlertsApp.settle { account.flo.devices[valve]!!.getAsJsonObject("fwProperties").get("alarm_suppress_until_event_end")?.asBoolean == true })
        assertTrue(AlertsApp.settle { AlertsApp.find<android.view.View>(R.id.btn_keep_water_running) == null })
        // The valve itself must be left with target open.
        assertEquals("open", account.flo.devices[valve]!!.getAsJsonObject("valve").get("target").asString)
    }
}
