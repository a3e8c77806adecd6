package com.brasaren.smartwater.vak

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Looper
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayout
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.brasaren.smartwater.R
import com.brasaren.smartwater.standin.Account
import com.brasaren.smartwater.standin.StandIn
import com.brasaren.smartwater.start.AppHost
import com.google.gson.JsonObject
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The vak, nab and ubm job tests' way in: the launcher, a stored session, the devices tab, a tap on the device. */
object DeviceStart {
    const val EMAIL = "ann@example.com"
    const val PASSWORD = "Secret123!"

    /** A signed-up user (metric units) holding one device of [type] ("VAK", "NAB", "UBM") named [nickname]. */
    fun account(standIn: StandIn, type: String, clientId: String, nickname: String): Account =
        standIn.accounts.add(EMAIL, PASSWORD, "Ann", "Lee").also { account ->
            account.userFields.addProperty("units", "metric")
            account.devices.add(JsonObject().apply {
                addProperty("clientId", clientId); addProperty("duid", clientId); addProperty("federatedIdentity", account.id)
                addProperty("nickname", nickname); addProperty("deviceType", type); addProperty("connected", true)
                addProperty("createdAt", 1L); addProperty("updatedAt", 1L); addProperty("status", 1)
                addProperty("batteryPercentage", 90); addProperty("powerSource", "battery")
            })
        }

    /** Signs in, starts the launcher, follows it into MainActivity, opens the devices tab and taps [nickname]. */
    fun openDevice(nickname: String): FragmentActivity {
        val app = RuntimeEnvironment.getApplication()
        AppHost.signIn(app, EMAIL, PASSWORD)
        val auth = AppHost.launch(app)
        var next: Intent? = null
        assertTrue("the launcher starts MainActivity", AppHost.runUntil { shadowOf(auth).nextStartedActivity?.also { next = it } != null })
        val main = AppHost.start(next!!) as FragmentActivity
        assertTrue("home shows", until { current(main)?.let { it::class.simpleName } == "HomeFragment" })
        click(main, com.brasaren.smartwater.R.id.navigation_devices)
        tap(main, nickname)
        settle(2500)
        return main
    }

    /** Taps tab [index] of the feature screen's tab row [id] (the row scrolled to it, as a user swipes it). */
    fun tab(activity: Activity, id: Int, index: Int) {
        AppHost.tap(scrolledTo(activity.findViewById<TabLayout>(id).getTabAt(index)!!.view))
        settle(1500)
    }

    /** Runs the main looper, its clock moving on (frames, delayed posts), until [done]. */
    fun until(timeoutMillis: Long = 15_000, done: () -> Boolean): Boolean =
        AppHost.runUntil(timeoutMillis) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); done() }

    fun settle(millis: Long = 500) { until(millis) { false } }

    fun dump(activity: Activity, label: String) = println("SCREEN $label: ${texts(activity)}")

    /** Clicks the view [id] once it is shown and the screen has set what a click does. */
    fun click(activity: Activity, id: Int) {
        var view: View? = null
        assertTrue("view ${name(activity, id)} shown", until { activity.findViewById<View>(id)?.takeIf { it.isShown && it.reacts() }?.also { view = it } != null })
        AppHost.tap(scrolledTo(view!!))
        settle()
    }

    /** Clicks the view [child] inside [parent] (an included layout), or [parent] itself when its root is the clickable one, once it reacts. */
    fun clickIn(activity: Activity, parent: Int, child: Int) {
        var view: View? = null
        assertTrue("view ${name(activity, parent)} shown", until {
            activity.findViewById<View>(parent)?.takeIf { it.isShown }?.let { it.findViewById<View>(child) ?: it }?.takeIf { it.reacts() }?.also { view = it } != null
        })
        AppHost.tap(scrolledTo(view!!))
        settle()
    }

    /** Clicks the view [id] of the dialog shown last, once it is shown and reacts. */
    fun clickInDialog(id: Int) {
        var view: View? = null
        assertTrue("dialog view $id shown", until { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<View>(id)?.takeIf { it.reacts() }?.also { view = it } != null })
        AppHost.tap(scrolledTo(view!!))
        settle()
    }

    /** Taps the text [text] in the dialog shown last once it is shown. */
    fun tapInDialog(text: String) {
        var view: View? = null
        assertTrue("dialog \"$text\" shown", until { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.let { find(it, text) }?.also { view = it } != null })
        AppHost.tap(scrolledTo(view!!))
        settle()
    }

    /** [view] once the screen is scrolled to it, as a user swipes up to a control below the fold (a screen that cannot scroll stays as it is; a bottom sheet holding it is dragged open). */
    fun <T : View> scrolledTo(view: T): T {
        generateSequence(view as View) { it.parent as? View }.firstOrNull { (it.layoutParams as? CoordinatorLayout.LayoutParams)?.behavior is BottomSheetBehavior<*> }
            ?.let { sheet -> BottomSheetBehavior.from(sheet).takeIf { it.state != BottomSheetBehavior.STATE_EXPANDED }?.let { it.state = BottomSheetBehavior.STATE_EXPANDED; settle(1000) } }
        view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
        settle(300)
        return view
    }

    private fun View.reacts() = isEnabled && (this is CompoundButton || hasOnClickListeners())

    /** Taps the text [text] (its nearest clickable view) once it is shown. */
    fun tap(activity: Activity, text: String) {
        var view: View? = null
        if (!until { find(activity.window.decorView, text)?.also { view = it } != null }) tree(activity, activity.window.decorView, "")
        assertTrue("\"$text\" shown in ${AppHost.texts(activity)}", view != null)
        var target: View = view!!
        while (!target.isClickable && target.parent is View) target = target.parent as View
        AppHost.tap(scrolledTo(target))
        settle()
    }

    /** Types [text] into the field [id] once it is shown. */
    fun type(activity: Activity, id: Int, text: String) {
        var field: TextView? = null
        assertTrue("field ${name(activity, id)} shown", until { activity.findViewById<TextView>(id)?.takeIf { it.isShown }?.also { field = it } != null })
        AppHost.type(scrolledTo(field!!), text)
    }

    /** Waits until [text] is shown (a text view holding it). */
    fun shows(activity: Activity, text: String, timeoutMillis: Long = 15_000): Boolean =
        until(timeoutMillis) { texts(activity).any { it.contains(text) } }

    /** The texts on screen: the window's views and its Compose content. */
    fun texts(activity: Activity): List<String> = AppHost.texts(activity) + composeTexts(activity.window.decorView)

    private fun composeTexts(v: View): List<String> = when {
        !v.isShown -> emptyList()
        v is ViewRootForTest -> all(v.semanticsOwner.unmergedRootSemanticsNode).flatMap { n ->
            n.config.getOrNull(SemanticsProperties.Text)?.map { it.text }.orEmpty()
        }
        v is ViewGroup -> (0 until v.childCount).flatMap { composeTexts(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }

    /** The fragment the main nav host shows now. */
    fun current(activity: FragmentActivity): Fragment? =
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main) ?: activity.supportFragmentManager.primaryNavigationFragment)
            ?.childFragmentManager?.primaryNavigationFragment

    private fun find(v: View, text: String): View? = when {
        !v.isShown -> null
        v is TextView && v.text.toString() == text -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it), text) }
        else -> null
    }

    private fun tree(activity: Activity, v: View, indent: String) {
        println("TREE $indent${v.javaClass.simpleName} ${if (v.id > 0) name(activity, v.id) else ""} vis=${v.visibility} shown=${v.isShown} ${v.width}x${v.height} ${(v as? TextView)?.text ?: ""}")
        if (v is ViewGroup) (0 until v.childCount).forEach { tree(activity, v.getChildAt(it), "$indent  ") }
    }

    private fun name(activity: Activity, id: Int) = runCatching { activity.resources.getResourceEntryName(id) }.getOrDefault("$id")
}
