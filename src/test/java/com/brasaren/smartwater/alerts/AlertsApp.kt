package com.brasaren.smartwater.alerts

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.TextLayoutResult
import androidx.navigation.Navigation
import com.brasaren.smartwater.R
import com.brasaren.smartwater.standin.Account
import com.brasaren.smartwater.start.AppHost
import com.google.gson.JsonObject
import java.time.Duration
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The alerts and usage jobs' way in: signed in on the stand-ins, from the launcher to MainActivity; reading and tapping every window (Compose screens and dialogs included). */
object AlertsApp {

    /** Seeds a connected device of [type] on the stand-in account, at [location] (a location of the account, as the cloud lists it). */
    fun device(account: Account, clientId: String, nickname: String, type: String, location: String = "home") {
        if (account.locations.none { it.asJsonObject.get("id").asString == location }) account.locations.add(JsonObject().apply {
            addProperty("id", location); addProperty("name", location)
            add("account", JsonObject().apply { addProperty("id", account.id) })
        })
        account.devices.add(JsonObject().apply {
            addProperty("clientId", clientId); addProperty("federatedIdentity", account.id)
            addProperty("locationId", location); addProperty("nickname", nickname)
            addProperty("deviceType", type); addProperty("connected", true); addProperty("duid", clientId)
            addProperty("createdAt", 1L); addProperty("updatedAt", 1L); addProperty("status", 1)
        })
    }

    /** Signs [email] in, starts the launcher and returns the MainActivity it goes on to. */
    fun open(email: String, password: String): Activity {
        val app = RuntimeEnvironment.getApplication()
        AppHost.signIn(app, email, password)
        val auth = AppHost.launch(app)
        var main: Intent? = null
        check(settle { shadowOf(auth).nextStartedActivity?.also { main = it } != null }) { "the launcher started no activity" }
        val activity = AppHost.start(main!!)
        check(settle { Navigation.findNavController(activity, R.id.nav_host_fragment_activity_main).currentDestination?.id == R.id.navigation_home })
        return activity
    }

    /** Runs the main looper, the clock one frame on each turn (Compose recomposes on frames), until [done]. */
    fun settle(timeoutMillis: Long = 30_000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMillis
        while (System.currentTimeMillis() < end) {
            frame(16)
            if (done()) return true
            Thread.sleep(10)
        }
        return false
    }

    /** Runs the main looper over half a second of the app's clock (the frames a tap's effects take). */
    private fun step() = frame(500)

    /**
     * Runs the main looper over [millis] of the app's clock, then measures and lays out the Compose roots as a drawn
     * frame does (Robolectric draws none, so a lazy list's new rows and scrolls would never be laid out).
     */
    private fun frame(millis: Long) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
        windows().flatMap { views(it) }.filterIsInstance<ViewRootForTest>().forEach { it.measureAndLayoutForTest() }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Waits until [text] is shown; false if it never is. */
    fun shows(text: String, timeoutMillis: Long = 30_000) = settle(timeoutMillis) { text in texts() }

    @Suppress("UNCHECKED_CAST")
    private fun windows(): List<View> {
        val field = WindowManagerGlobal::class.java.getDeclaredField("mViews").apply { isAccessible = true }
        return (field.get(WindowManagerGlobal.getInstance()) as List<View>).toList()
    }

    private fun views(v: View): List<View> = when {
        !v.isShown -> emptyList()
        v is ViewGroup -> listOf(v) + (0 until v.childCount).flatMap { views(v.getChildAt(it)) }
        else -> listOf(v)
    }

    private fun nodes(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { nodes(it) }

    /** Each Compose element shown, with the Compose view drawing it. */
    private fun composeNodes(): List<Pair<SemanticsNode, View>> = windows().flatMap { views(it) }
        .filter { it is ViewRootForTest }.flatMap { v -> nodes((v as ViewRootForTest).semanticsOwner.rootSemanticsNode).map { it to v } }

    private fun SemanticsNode.texts() = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    /** The texts shown in every window, views and Compose alike, top window last. */
    fun texts(): List<String> = windows().flatMap { w ->
        views(w).flatMap { v ->
            when (v) {
                is TextView -> listOf(v.text.toString())
                is ViewRootForTest -> nodes(v.semanticsOwner.rootSemanticsNode).flatMap { it.texts() }
                else -> emptyList()
            }
        }
    }.filter { it.isNotBlank() }

    /** Taps the Compose element showing [text] (or holding it), as a finger on it would, once its screen is laid out in the window. */
    fun tap(text: String) {
        fun target() = composeNodes().lastOrNull { (n, _) -> SemanticsActions.OnClick in n.config && text in n.texts() }
        settle { target()?.let { runCatching { AppHost.reachable(it.second) }.isSuccess } == true }
        val (node, view) = target() ?: error("nothing to tap shows \"$text\"; shown: ${texts()}")
        AppHost.tap(node, view)
        step()
    }

    /** Whether the Compose text [text] is shown whole: on one line, not cut short by its own height or by what holds it (a card's). */
    fun showsWhole(text: String): Boolean {
        val node = composeNodes().map { it.first }.lastOrNull { text in it.texts() } ?: return false
        val layout = ArrayList<TextLayoutResult>().also { node.config[SemanticsActions.GetTextLayoutResult].action!!.invoke(it) }.single()
        return layout.lineCount == 1 && !layout.didOverflowHeight && node.boundsInWindow.height == node.size.height.toFloat()
    }

    /** Scrolls the shown Compose list down by half its height, as a finger's swipe up does; false at its end. */
    fun scrollDown(): Boolean {
        val list = composeNodes().map { it.first }.lastOrNull { SemanticsActions.ScrollBy in it.config } ?: return false
        val moved = list.config[SemanticsActions.ScrollBy].action!!.invoke(0f, list.size.height / 2f)
        step()
        return moved
    }

    /** Taps the toolbar's action [id] of [activity] once the screen has put it there (before that, a tap finds nothing). */
    fun menu(activity: Activity, id: Int) {
        activity.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar).findViewById<View>(id)?.let { AppHost.tap(it) }
        step()
    }

    /** Taps the view with [id] in any window. */
    fun click(id: Int) {
        AppHost.tap(find<View>(id) ?: error("no view ${"%x".format(id)} shown"))
        step()
    }

    /** The shown row (view [rowId]) holding a text [text], e.g. one device of a list. */
    fun rowShowing(text: String, rowId: Int): View = windows().flatMap { views(it) }
        .firstOrNull { row -> row.id == rowId && views(row).any { it is TextView && it.text.toString() == text } }
        ?: error("no row shows \"$text\"; shown: ${texts()}")

    /** Taps the shown view displaying [text] (a chip, a check box, a button) or, an image, described by it. */
    fun clickText(text: String) {
        val view = windows().flatMap { views(it) }.lastOrNull { it is TextView && it.text.toString() == text || it.contentDescription?.toString() == text }
            ?: error("no view shows \"$text\"; shown: ${texts()}")
        AppHost.tap(view)
        step()
    }

    /** The view with [id] in any window, if shown. */
    fun <T : View> find(id: Int): T? {
        @Suppress("UNCHECKED_CAST")
        return windows().flatMap { views(it) }.lastOrNull { it.id == id } as T?
    }
}
