package com.brasaren.smartwater.flo

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.Checkable
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.brasaren.smartwater.standin.StandIn
import com.brasaren.smartwater.start.AppHost
import com.google.android.material.slider.Slider
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonObject
import java.time.Duration
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * A user with one valve on the stand-ins, who starts the app signed in, opens the devices tab and taps
 * the valve: [open] leaves [activity] on the valve's screens (flo_navigation's floFragment).
 */
class FloApp(val standIn: StandIn) {
    val app = RuntimeEnvironment.getApplication()
    val account = standIn.accounts.add("fay@example.com", PASSWORD, "Fay", "Lo")
    val valveId = standIn.addFloDevice(account.email, NICKNAME, "a1b2c3d4e5f6")
    lateinit var activity: FragmentActivity
    lateinit var nav: NavController

    /** The valve as the partner service now holds it. */
    val valve: JsonObject get() = synchronized(standIn.accounts) { account.flo.devices[valveId]!!.deepCopy() }

    fun open(): FloApp {
        AppHost.signIn(app, account.email, PASSWORD)
        val auth = AppHost.launch(app)
        var main: Activity? = null
        assertTrue("the main screen starts", AppHost.runUntil {
            main = shadowOf(auth).nextStartedActivity?.let { AppHost.start(it) } ?: main
            main != null
        })
        activity = main as FragmentActivity
        nav = navHost().navController
        assertTrue("home shows", settleUntil { nav.currentDestination?.id == com.brasaren.smartwater.R.id.navigation_home })
        AppHost.tap(activity.findViewById(com.brasaren.smartwater.R.id.navigation_devices))
        assertTrue(screen(), settleUntil { find(NICKNAME) != null })
        AppHost.tap(reveal(rowOf(find(NICKNAME)!!)))
        assertTrue(screen(), at(R.id.floFragment))
        assertTrue(screen(), shows(string(R.string.live_control_flo_status_on)))
        return this
    }

    /** Runs the main looper, its clock moving with the wall clock, until [done]. */
    fun settleUntil(timeoutMillis: Long = 15_000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMillis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return true
            Thread.sleep(20)
        }
        return false
    }

    /** Where the app is and what it shows, for a failing check. */
    fun screen() = "at ${nav.currentDestination?.displayName}, shown: ${texts()}"

    fun settle(millis: Long = 1500) { settleUntil(millis) { false } }

    /** The texts on screen: the window's views, its Compose content and open dialogs. */
    fun texts(): List<String> = AppHost.texts(activity) + composeNodes().flatMap { n -> n.config.getOrNull(SemanticsProperties.Text)?.map { it.text }.orEmpty() } +
        dialogs().flatMap { d -> d.dialog?.window?.decorView?.let { walk(it) }.orEmpty() }

    private fun composeNodes(): List<SemanticsNode> = composeViews().flatMap { it.second }

    /** Each shown Compose view with its elements. */
    private fun composeViews(): List<Pair<View, List<SemanticsNode>>> {
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }
        return views(activity.window.decorView).filter { it.isShown }.filterIsInstance<ViewRootForTest>()
            .map { it.view to all(it.semanticsOwner.unmergedRootSemanticsNode) }
    }

    /** Taps the Compose element showing [text] (the nearest clickable node around it). */
    fun tapText(text: String) {
        fun find() = composeViews().firstNotNullOfOrNull { (v, nodes) ->
            nodes.firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text.contains(text) } == true }?.let { v to it }
        }
        assertTrue("\"$text\" shows; ${screen()}", settleUntil { find() != null })
        val (view, below) = find()!!
        view.requestRectangleOnScreen(below.boundsInRoot.run { Rect(left.toInt(), top.toInt(), right.toInt(), bottom.toInt()) }, true)
        settle(300)
        val (_, shown) = find()!!
        var node: SemanticsNode? = shown
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        AppHost.tap(node!!, view)
        settle()
    }

    /** Touches the Compose slider on screen at [fraction] of its track (0 its start, 1 its end), as a finger does. */
    fun slide(fraction: Float) {
        fun find() = composeViews().firstNotNullOfOrNull { (v, nodes) -> nodes.firstOrNull { it.config.getOrNull(SemanticsActions.SetProgress) != null }?.let { v to it } }
        assertTrue("a slider shows; ${screen()}", settleUntil { find() != null })
        val (view, node) = find()!!
        val track = node.boundsInRoot
        touch(view, track.left + fraction * (track.width - 1), track.center.y)
    }

    /** Touches the slider [id] at [value], as a finger does. */
    fun slide(id: Int, value: Float) {
        val slider = activity.findViewById<Slider>(id)
        touch(slider, slider.trackSidePadding + (value - slider.valueFrom) / (slider.valueTo - slider.valueFrom) * slider.trackWidth, slider.height / 2f)
    }

    /** A finger's touch on [view] at ([x], [y]) (its own coordinates; its centre if not given): down, then up. */
    fun touch(view: View, x: Float = view.width / 2f, y: Float = view.height / 2f) {
        reveal(view)
        AppHost.reachable(view)
        val time = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
        settle()
    }

    fun shows(text: String, timeoutMillis: Long = 15_000) = settleUntil(timeoutMillis) { texts().any { it.contains(text) } }

    fun string(id: Int, vararg args: Any): String = app.getString(id, *args)

    /** Taps the view reached through [ids], each looked up inside the one before, once it is shown and takes taps. */
    fun tap(vararg ids: Int) {
        fun view(): View? = ids.fold<View?>(activity.window.decorView) { v, id -> v?.findViewById(id) }
        assertTrue("${app.resources.getResourceEntryName(ids.last())} takes taps; ${screen()}",
            settleUntil { view()?.let { it.isShown && it.isEnabled && (it.hasOnClickListeners() || it is Checkable) } == true })
        AppHost.tap(reveal(view()!!))
        settle(300)
    }

    /** Types [text] into the field [id] once the screen is scrolled to it. */
    fun type(id: Int, text: String) = AppHost.type(reveal(activity.findViewById(id)) as TextView, text)

    /** Scrolls the screen until [view] is in the window, as a user scrolls to it. */
    fun reveal(view: View): View {
        view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
        settle(300)
        return view
    }

    /** Waits until the app is at [destination] and its screen is resumed. */
    fun at(destination: Int) = settleUntil {
        nav.currentDestination?.id == destination && navHost().childFragmentManager.primaryNavigationFragment?.let { it.isResumed && it.view != null } == true
    }

    /** Draws the screen shown, as the phone's next frame does (the host's frames lay views out but draw nothing). */
    fun draw() = navHost().childFragmentManager.primaryNavigationFragment!!.requireView().let { v ->
        v.draw(Canvas(Bitmap.createBitmap(v.width, v.height, Bitmap.Config.ARGB_8888)))
    }

    private fun navHost() = activity.supportFragmentManager.findFragmentById(com.brasaren.smartwater.R.id.nav_host_fragment_activity_main) as NavHostFragment

    /** Taps what shows [text] (in its label): the nearest view around it that takes taps. */
    fun tapOn(text: String) {
        fun target(): View? {
            var v: View? = views(activity.window.decorView).filterIsInstance<TextView>().firstOrNull { it.isShown && it.text.contains(text) }
            while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
            return v
        }
        assertTrue("\"$text\" shows and takes taps; ${screen()}", settleUntil { target() != null })
        reveal(target()!!)
        // the list may have been redrawn with its data meanwhile: the row shown now is tapped
        assertTrue(screen(), settleUntil { target() != null })
        AppHost.tap(target()!!)
        settle()
    }

    fun tab(position: Int) {
        AppHost.tap(activity.findViewById<TabLayout>(R.id.tabLayout).getTabAt(position)!!.view)
        val pager = activity.findViewById<ViewPager2>(R.id.pager)
        assertTrue(screen(), settleUntil { pager.currentItem == position && pager.scrollState == ViewPager2.SCROLL_STATE_IDLE })
    }

    /** Taps the button [buttonId] (base R) of the open dialog shown under [tag]. */
    fun answer(tag: String, buttonId: Int) {
        assertTrue("dialog $tag shows", settleUntil { dialog(tag) != null })
        val d = dialog(tag)!!
        AppHost.tap((d.view ?: d.dialog!!.window!!.decorView).findViewById<Button>(buttonId))
        settle()
    }

    private fun dialog(tag: String) = activity.supportFragmentManager.findFragmentByTag(tag) as DialogFragment?

    private fun dialogs() = activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>()

    /** The shown TextView whose text is [text], anywhere on screen. */
    fun find(text: String): TextView? = views(activity.window.decorView).filterIsInstance<TextView>().firstOrNull { it.isShown && it.text.toString() == text }

    private fun rowOf(view: View): View {
        var v = view
        while ((v.parent as? View) !is RecyclerView) v = v.parent as View
        return v
    }

    private fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    private fun walk(v: View): List<String> = views(v).filter { it.isShown && it is TextView }.map { (it as TextView).text.toString() }.filter { it.isNotBlank() }

    companion object {
        const val PASSWORD = "Secret123"
        const val NICKNAME = "Main valve"
    }
}
