package com.brasaren.smartwater.settings

import android.app.Activity
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.brasaren.smartwater.R
import com.brasaren.smartwater.standin.Account
import com.brasaren.smartwater.start.AppHost
import com.google.gson.JsonObject
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

/** The settings tab as a user reaches it: signed in, started from the launcher, the Settings tab tapped. */
object SettingsApp {

    /** The access token of the last [openSettings]. */
    var token = ""
        private set

    /**
     * Signs [account] in, starts the launcher, follows it into MainActivity and taps the Settings tab.
     */
    fun openSettings(account: Account, password: String = "Secret123"): FragmentActivity {
        val app = RuntimeEnvironment.getApplication()
        token = AppHost.signIn(app, account.email, password).accessToken
        val auth = AppHost.launch(app)
        var main: Activity? = null
        assertTrue("MainActivity at home", AppHost.runUntil {
            main = main ?: shadowOf(auth).nextStartedActivity?.let { AppHost.start(it) }
            main?.let { nav(it).currentDestination?.id } == R.id.navigation_home
        })
        val activity = main as FragmentActivity
        AppHost.tap(activity.findViewById(R.id.navigation_settings)!!)
        await(activity, R.id.navigation_settings)
        return activity
    }

    /** Seeds the user's home: a location with a safety limit (°C). */
    fun home(account: Account, id: String = "home", name: String = "Home", safetyLimit: Double = 45.0) =
        account.locations.add(JsonObject().apply {
            addProperty("id", id); addProperty("name", name)
            add("preferences", JsonObject().apply { addProperty("safetyModeEnabled", true); addProperty("safetyLimitTemp", safetyLimit) })
            add("account", JsonObject().apply { addProperty("id", account.id) })
        })

    /** Seeds a device of [type] ("VAK", "FLO", "HYD", …) at [locationId] (null: stored without a location). */
    fun device(account: Account, clientId: String, type: String, locationId: String? = "home", connected: Boolean = true) =
        account.devices.add(JsonObject().apply {
            addProperty("clientId", clientId); addProperty("federatedIdentity", account.id)
            addProperty("locationId", locationId); addProperty("nickname", "$type $clientId")
            addProperty("deviceType", type); addProperty("connected", connected); addProperty("duid", clientId)
            addProperty("createdAt", 1L); addProperty("updatedAt", 1L); addProperty("status", 1)
        })

    fun nav(activity: Activity): NavController =
        ((activity as FragmentActivity).supportFragmentManager
            .findFragmentById(R.id.nav_host_fragment_activity_main) as NavHostFragment).navController

    /** The screen the main graph shows now. */
    fun screen(activity: Activity): Fragment =
        ((activity as FragmentActivity).supportFragmentManager
            .findFragmentById(R.id.nav_host_fragment_activity_main) as NavHostFragment)
            .childFragmentManager.fragments.last()

    /** Waits until the main graph shows [destination] and its screen has a view. */
    fun await(activity: Activity, destination: Int) = assertTrue(
        "destination ${activity.resources.getResourceEntryName(destination)}, at ${nav(activity).currentDestination?.label ?: nav(activity).currentDestination}",
        AppHost.runUntil { nav(activity).currentDestination?.id == destination && screen(activity).view != null }
    )

    /** The view the current screen holds under the nested ids [path] (an include's id, then the view inside; an include's id names its layout's root). */
    fun view(activity: Activity, vararg path: Int): View =
        path.fold(screen(activity).requireView()) { parent, id -> parent.findViewById(id) ?: error("no ${activity.resources.getResourceEntryName(id)}") }

    /** Scrolls the screen until [view] is on it, as a user's swipe does; returns it. */
    fun scrolledTo(view: View): View {
        view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
        idle()
        return view
    }

    /** A tap on the view under [path] in the current screen, scrolled to. */
    fun tap(activity: Activity, vararg path: Int) = AppHost.tap(scrolledTo(view(activity, *path)))

    /** A tap on the shown control of the current screen that reads [word], scrolled to. */
    fun tapText(activity: Activity, word: String) = AppHost.tap(scrolledTo(
        ArrayList<View>().also { screen(activity).requireView().findViewsWithText(it, word, View.FIND_VIEWS_WITH_TEXT) }.single { (it as? android.widget.TextView)?.text.toString() == word }
    ))

    /** Types [text] into the field under [path], scrolled to. */
    fun type(activity: Activity, text: String, vararg path: Int) = AppHost.type(scrolledTo(view(activity, *path)) as EditText, text)

    /** The view of the dialog shown under [tag] (by the activity or by the current screen), once it has one. */
    fun dialog(activity: FragmentActivity, tag: String): View {
        fun find() = (activity.supportFragmentManager.findFragmentByTag(tag) ?: screen(activity).childFragmentManager.findFragmentByTag(tag)) as? DialogFragment
        assertTrue("dialog $tag", AppHost.runUntil { find()?.view != null })
        return find()!!.requireView()
    }

    /** A tap on [button] of the dialog shown under [tag]. */
    fun tapDialog(activity: FragmentActivity, tag: String, button: Int) = AppHost.tap(dialog(activity, tag).findViewById(button)!!)

    /** A finger's tap on [view]: pressed while it clicks, as a touch leaves it until the click has run (switches act on pressed taps only). */
    fun press(view: View) {
        view.isPressed = true
        AppHost.tap(scrolledTo(view))
        view.isPressed = false
    }

    /** Whether [view] or a shown view inside it holds [text]. */
    fun holds(view: View, text: String) = ArrayList<View>().also { view.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty()

    /** The row of the list under [path] that shows [text] (e.g. one device of a list), if any. */
    fun row(activity: Activity, text: String, vararg path: Int): View? =
        (view(activity, *path) as ViewGroup).let { list -> (0 until list.childCount).map(list::getChildAt).firstOrNull { holds(it, text) } }

    /** The user leaves for another app and comes back. */
    fun leaveAndReturn(activity: Activity) {
        // As the system pauses and resumes it (Instrumentation.callActivityOnResume alone leaves its fragments paused).
        ReflectionHelpers.callInstanceMethod<Any>(Activity::class.java, activity, "performPause")
        idle()
        ReflectionHelpers.callInstanceMethod<Any>(Activity::class.java, activity, "performResume",
            ClassParameter.from(Boolean::class.javaPrimitiveType!!, false), ClassParameter.from(String::class.java, "return"))
        idle()
    }

    /** Waits until the window shows a text containing [text]. */
    fun shows(activity: Activity, text: String, timeoutMillis: Long = 15_000): Boolean =
        AppHost.runUntil(timeoutMillis) { AppHost.texts(activity).any { it.contains(text) } }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()
}
