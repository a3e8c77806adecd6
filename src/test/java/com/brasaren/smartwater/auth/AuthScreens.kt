package com.brasaren.smartwater.auth

import android.Manifest.permission.ACCESS_NETWORK_STATE
import android.Manifest.permission.ACCESS_WIFI_STATE
import android.Manifest.permission.INTERNET
import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import com.brasaren.smartwater.MainActivity
import com.brasaren.smartwater.R
import com.brasaren.smartwater.start.AppHost
import com.brasaren.smartwater.start.InstalledSplits
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The sign-in screens as a user meets them: the launcher, then taps and typing on what is shown. */
internal class AuthScreens(val auth: Activity) {

    companion object {
        /** A fresh install started from the launcher, waited on until the sign-in screen shows. */
        fun launch(): AuthScreens =
            AuthScreens(AppHost.launch(RuntimeEnvironment.getApplication())).apply { waitFor(R.id.loginFragment) }

        /** A fresh install opened from a tapped [link]: the activity the manifest resolves for it, started as the launcher's is. */
        fun open(link: String): AuthScreens {
            val app = RuntimeEnvironment.getApplication()
            InstalledSplits.install(app)
            AppHost.newBranchProcess(app)
            AppHost.installProviders(app)
            shadowOf(app).grantPermissions(INTERNET, ACCESS_NETWORK_STATE, ACCESS_WIFI_STATE) // granted at install
            val tap = Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE)
            val target = app.packageManager.resolveActivity(tap, 0) ?: error("no activity opens $link")
            return AuthScreens(AppHost.start(tap.setClassName(app, target.activityInfo.name)))
        }
    }

    val nav get() = ((auth as FragmentActivity).supportFragmentManager
        .findFragmentById(R.id.nav_host_fragment_activity_auth) as NavHostFragment).navController

    fun waitFor(destination: Int) =
        assertTrue("at ${nav.currentDestination?.label ?: nav.currentDestination?.id}",
            AppHost.runUntil { nav.currentDestination?.id == destination })

    private fun fragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    private fun dialogs() = fragments((auth as FragmentActivity).supportFragmentManager).filterIsInstance<DialogFragment>()
        .filter { it.dialog?.isShowing == true }

    /** The view [id] of the dialog on top, else of the screen. */
    fun <T : View> view(id: Int): T = dialogs().firstNotNullOfOrNull { it.view?.findViewById<T>(id) }
        ?: auth.findViewById(id) ?: error("no view ${auth.resources.getResourceEntryName(id)} shown")

    /** The view [id], scrolled into the window as a user's swipe brings it there. */
    fun <T : View> shown(id: Int): T = view<T>(id).also {
        it.requestRectangleOnScreen(Rect(0, 0, it.width, it.height), true)
        AppHost.runUntil { true }
    }

    fun type(id: Int, text: String) = AppHost.type(shown(id), text)

    /** A user's tap: only an enabled view a user can see takes it. */
    fun tap(id: Int) {
        val v = shown<View>(id)
        assertTrue("${auth.resources.getResourceEntryName(id)} is disabled", v.isEnabled)
        AppHost.tap(v)
    }

    fun enabled(id: Int) = view<View>(id).isEnabled

    /** The web page shown on the current screen. */
    fun webView(): WebView = find(auth.findViewById(R.id.nav_host_fragment_activity_auth)) ?: error("no web view shown")

    private fun find(v: View): WebView? =
        v as? WebView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }

    /** The texts shown: the screen's, then the open dialogs'. */
    fun texts(): List<String> = AppHost.texts(auth) + dialogs().flatMap { d -> d.dialog!!.window!!.decorView.let(::walk) }

    private fun walk(v: View): List<String> = when {
        !v.isShown -> emptyList()
        v is TextView -> listOf(v.text.toString()).filter { it.isNotBlank() }
        v is ViewGroup -> (0 until v.childCount).flatMap { walk(v.getChildAt(it)) }
        else -> emptyList()
    }

    fun waitForText(text: String) = assertTrue("\"$text\" not in ${texts()}", AppHost.runUntil { texts().any { text in it } })

    /** Waits until the app has started the main screen (after a sign-in) and left the auth screens. */
    fun waitForMain() = assertTrue("MainActivity not started; at ${nav.currentDestination?.id}", AppHost.runUntil {
        shadowOf(auth).peekNextStartedActivity()?.component?.className == MainActivity::class.java.name && auth.isFinishing
    })
}
