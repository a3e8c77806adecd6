package com.brasaren.smartwater.hyd

import android.content.Intent
import android.graphics.Rect
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.brasaren.smartwater.standin.Account
import com.brasaren.smartwater.standin.IrrigationRoutes
import com.brasaren.smartwater.standin.StandIn
import com.brasaren.smartwater.start.AppHost
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonObject
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import java.time.Duration
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The app from its launcher, signed in as a user whose account holds one irrigation controller
 * ("Backyard", four zones) on the stand-ins, up to the controller's screens the way a user gets there (from home).
 */
class HydApp(val standIn: StandIn) {
    val app = RuntimeEnvironment.getApplication()
    val account: Account = standIn.accounts.add(EMAIL, PASSWORD, "Hy", "Dra")
    val controller: JsonObject = IrrigationRoutes.addController(account, DUID, "Backyard", 4)
    lateinit var activity: FragmentActivity

    /** Launcher -> stored session -> MainActivity's home, which lists the controller among the devices. */
    fun home(): HydApp {
        AppHost.signIn(app, EMAIL, PASSWORD)
        val auth = AppHost.launch(app)
        var main: Intent? = null
        assertTrue("MainActivity started", AppHost.runUntil { shadowOf(auth).nextStartedActivity?.also { main = it } != null })
        activity = AppHost.start(main!!) as FragmentActivity
        return this
    }

    /** [home] -> tap the controller -> its page [tab] (0 overview .. 5 settings). */
    fun open(tab: Int = 0): HydApp {
        home()
        tap("Backyard")
        until("the controller's page") { current() is HydFragment && find<TabLayout>(R.id.tab_layout) != null }
        if (tab != 0) tab(tab)
        idle()
        return this
    }

    /** Taps the controller page's tab [i] (0 overview, 1 usage, 2 zones, 3 schedules, 4 sensors, 5 settings), the tab row swiped to it. */
    fun tab(i: Int) {
        var tabs: TabLayout? = null
        until("the controller's tabs") { current() is HydFragment && find<TabLayout>(R.id.tab_layout)?.takeIf { it.tabCount > i }.also { tabs = it } != null }
        val tab = tabs!!.getTabAt(i)!!.view
        swipeTo(tab)
        AppHost.tap(tab)
        until("tab $i shown") { find<ViewPager2>(R.id.pager)?.currentItem == i }
    }

    /** The shown view [id] inside the shown view [parentId] (for included layouts that reuse ids). */
    fun <T : View> inside(parentId: Int, id: Int): T {
        until("view ${app.resources.getResourceEntryName(id)} in ${app.resources.getResourceEntryName(parentId)}") {
            find<View>(parentId)?.let { p -> all(p).any { it.id == id && it.isShown } } == true
        }
        @Suppress("UNCHECKED_CAST")
        return all(find<View>(parentId)!!).first { it.id == id && it.isShown } as T
    }

    /** The destination on top of the main nav host (a dialog destination included). */
    fun current(): Fragment? {
        val host = activity.supportFragmentManager.primaryNavigationFragment as? NavHostFragment ?: return null
        return host.childFragmentManager.fragments.lastOrNull()
    }

    fun <T : Fragment> at(type: Class<T>): T {
        until(type.simpleName) { type.isInstance(current()) && current()!!.view != null }
        @Suppress("UNCHECKED_CAST")
        return current() as T
    }

    /** The roots to search: the top destination's view (dialogs have their own window), then the activity's window. */
    private fun roots(): List<View> {
        fun sheets(fm: androidx.fragment.app.FragmentManager): List<View> = fm.fragments.reversed().filter { it.isAdded }.flatMap { f ->
            sheets(f.childFragmentManager) + listOfNotNull((f as? DialogFragment)?.dialog?.takeIf { it.isShowing }?.window?.decorView)
        }
        return sheets(activity.supportFragmentManager) + listOfNotNull(current()?.view, activity.window.decorView)
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : View> find(id: Int): T? = roots().firstNotNullOfOrNull { root -> all(root).firstOrNull { it.id == id && it.isShown } } as T?

    fun <T : View> view(id: Int): T {
        until("view ${app.resources.getResourceEntryName(id)}") { find<View>(id) != null }
        return find(id)!!
    }

    fun click(id: Int) = click(view<View>(id))

    /** Taps [v] once the screen has set its handler and enabled it (a tap before that does nothing on a phone). */
    fun click(v: View) {
        until("a click handler on ${runCatching { app.resources.getResourceEntryName(v.id) }.getOrDefault(v.javaClass.simpleName)}") {
            (v.hasOnClickListeners() || v is android.widget.CompoundButton) && v.isEnabled
        }
        swipeTo(v)
        AppHost.tap(v)
        idle()
    }

    /** Scrolls the scrolling row or page holding [v] to it, as a user swipes it into view. */
    private fun swipeTo(v: View) {
        val scroller = generateSequence(v.parent as? View) { it.parent as? View }.firstOrNull { it is HorizontalScrollView || it is ScrollView } as ViewGroup?
        val r = Rect().also { v.getDrawingRect(it) }
        scroller?.offsetDescendantRectToMyCoords(v, r)
        scroller?.scrollTo(if (scroller is HorizontalScrollView) r.left else 0, if (scroller is ScrollView) r.top else 0)
    }

    /** Types [text] into the field [id] as the keyboard does. */
    fun type(id: Int, text: String) = AppHost.type(view(id), text)

    /** Swipes the page to [field], focuses it as a tap does, and types [text] into it. */
    fun typeIn(field: TextView, text: String) {
        swipeTo(field)
        field.requestFocus()
        AppHost.type(field, text)
    }

    /** Taps the shown text [text]. */
    fun tap(text: String) = click(clickable(text))

    /** The nearest clickable view holding the shown text [text]. */
    fun clickable(text: String): View {
        until("'$text' shown") { textView(text) != null }
        var v: View = textView(text)!!
        while (!v.hasOnClickListeners() && v.parent is View) v = v.parent as View
        return v
    }

    /** Taps the link [link] inside the shown text [id]: the span the text's link movement answers. */
    fun tapLink(id: Int, link: String) {
        until("link '$link'") { find<TextView>(id)?.text?.let { it is Spanned && it.contains(link) } == true }
        val text = find<TextView>(id)!!
        AppHost.reachable(text)
        val spanned = text.text as Spanned
        spanned.getSpans(spanned.indexOf(link), spanned.indexOf(link) + link.length, ClickableSpan::class.java).first().onClick(text)
        idle()
    }

    /** Clicks the view [id] in the list row that shows [text] (e.g. a row's check box). */
    fun check(text: String, id: Int) {
        until("'$text' shown") { textView(text) != null }
        var row: View = textView(text)!!
        while (row.parent !is RecyclerView && row.parent is View) row = row.parent as View
        click(all(row).first { it.id == id })
    }

    private fun textView(text: String): TextView? =
        roots().firstNotNullOfOrNull { root -> all(root).firstOrNull { it is TextView && it.isShown && it.text.toString() == text } } as TextView?

    /** The texts the top destination (or dialog) and the window show, top to bottom. */
    fun texts(): List<String> = roots().flatMap { root -> all(root).filter { it is TextView && it.isShown }.map { (it as TextView).text.toString() } }
        .filter { it.isNotBlank() }

    fun shows(text: String) = texts().any { it.contains(text) }

    fun waitShown(text: String) = until("'$text' shown (shown: ${texts().take(40)})") { shows(text) }

    /** Runs the main looper, its clock moving on (the screens' delays and timers), until [done]. */
    fun until(what: String, timeoutMillis: Long = 15_000, done: () -> Boolean) {
        if (!AppHost.runUntil(timeoutMillis) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); done() })
            fail("waited for $what (at ${current()?.javaClass?.simpleName}, shown: ${texts().take(30)})")
    }

    fun idle() = runCatching { until("", 300) { false } }.let { }

    /** [v] and the views under it; of a pager only the page it shows (the pages beside it are laid out off screen). */
    fun all(v: View): List<View> {
        if (v is ViewPager2) {
            val pages = v.getChildAt(0) as RecyclerView
            return listOf(v) + (0 until pages.childCount).map { pages.getChildAt(it) }
                .filter { pages.getChildAdapterPosition(it) == v.currentItem }.flatMap { all(it) }
        }
        return listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())
    }

    /** The controller as the stand-in now holds it. */
    fun irrigation(): JsonObject = controller.getAsJsonObject("irrigation")

    fun zone(i: Int): JsonObject = irrigation().getAsJsonArray("zones")[i - 1].asJsonObject

    fun schedules(): List<JsonObject> = account.irrigation.getAsJsonArray("schedules")?.map { it.asJsonObject } ?: emptyList()

    companion object {
        const val EMAIL = "hy@example.com"
        const val PASSWORD = "Secret123"
        const val DUID = "hyd-1"
    }
}
