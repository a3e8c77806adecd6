package com.brasaren.smartwater.start

import android.Manifest.permission.ACCESS_NETWORK_STATE
import android.Manifest.permission.ACCESS_WIFI_STATE
import android.Manifest.permission.CHANGE_NETWORK_STATE
import android.Manifest.permission.CHANGE_WIFI_STATE
import android.Manifest.permission.INTERNET
import android.app.Activity
import android.app.Application
import android.content.ContentProvider
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.datastore.preferences.core.edit
import com.brasaren.smartwater.base.data.remote.account.Token
import com.brasaren.smartwater.base.data.remote.account.UserLoginRequest
import com.brasaren.smartwater.base.extensions.ACCESS_TOKEN
import com.brasaren.smartwater.base.extensions.FEDERATED_IDENTITY
import com.brasaren.smartwater.base.extensions.REFRESH_TOKEN
import com.brasaren.smartwater.base.utils.CLIENT_ID
import com.brasaren.smartwater.R
import com.brasaren.smartwater.dagger.DfmModuleDependencies
import dagger.hilt.android.EntryPointAccessors
import io.branch.referral.Branch
import java.io.File
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.util.ReflectionHelpers

/** The host's part of a start: the launcher activity from the manifest, run until the screen settles. */
object AppHost {

    /** The manifest's normal-protection permissions: a phone grants them at install (the others the app asks for). */
    private val INSTALL_TIME_PERMISSIONS = arrayOf(
        INTERNET, ACCESS_NETWORK_STATE, ACCESS_WIFI_STATE, CHANGE_WIFI_STATE, CHANGE_NETWORK_STATE
    )

    fun launch(context: Context): Activity {
        InstalledSplits.install(context)
        newComposeProcess()
        newSnackbarProcess()
        newBranchProcess(context)
        goOnline(context)
        installProviders(context)
        shadowOf(context as Application).grantPermissions(*INSTALL_TIME_PERMISSIONS)
        return start(context.packageManager.getLaunchIntentForPackage(context.packageName)!!)
    }

    /**
     * Branch keeps its instance in statics, bound to the Application of the test that made it; a phone's
     * new process starts without one, so it is made again for this Application as AppController does.
     */
    fun newBranchProcess(context: Context) {
        Branch::class.java.getDeclaredMethod("shutDown").apply { isAccessible = true }.invoke(null)
        Branch.getAutoInstance(context, context.getString(R.string.branch_io_key))
    }

    /**
     * Compose's main-thread dispatcher is one per process, in statics. Robolectric empties the main thread's queue
     * between tests, so a test that ended with Compose work pending leaves it waiting on callbacks that were dropped:
     * it never schedules again and no screen recomposes. A phone's new process starts with nothing scheduled.
     */
    private fun newComposeProcess() {
        val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        fun field(name: String) = AndroidUiDispatcher::class.java.getDeclaredField(name).apply { isAccessible = true }
        synchronized(field("lock").get(dispatcher)) {
            field("scheduledTrampolineDispatch").setBoolean(dispatcher, false)
            field("scheduledFrameDispatch").setBoolean(dispatcher, false)
        }
        dispatcher.dispatch(EmptyCoroutineContext, Runnable {})
    }

    /**
     * Material's snackbar line is one per process, in statics. Robolectric empties the main thread's queue between
     * tests, dropping the time-out of a message a test ended with, so that message would stand before the next
     * test's in line until its old screen hid it. A phone's new process starts with the line empty.
     */
    private fun newSnackbarProcess() {
        val manager = Class.forName("com.google.android.material.snackbar.SnackbarManager")
        val instance = manager.getDeclaredMethod("getInstance").apply { isAccessible = true }.invoke(null)
        for (name in listOf("currentSnackbar", "nextSnackbar")) manager.getDeclaredField(name).apply { isAccessible = true }.set(instance, null)
    }

    /**
     * The manifest's content providers, which a phone's new process makes before the app's code runs (Firebase's
     * makes the default FirebaseApp from the app's resources); Robolectric makes none.
     */
    fun installProviders(context: Context) {
        for (provider in context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_PROVIDERS).providers.orEmpty()) {
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildContentProvider(Class.forName(provider.name) as Class<ContentProvider>).create(provider)
        }
    }

    /** The phone is on Wi-Fi with internet, as the host machine is (the app checks before each refresh). */
    private fun goOnline(context: Context) {
        val connectivity = context.getSystemService(ConnectivityManager::class.java)
        val wifi = ShadowNetworkCapabilities.newInstance()
        shadowOf(wifi).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, wifi)
    }

    /** Starts the activity [intent] names, as the system does for an activity the app started. */
    fun start(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** Signs [email] in through the app's own RegistrationApiService and stores the session the app keeps. */
    fun signIn(context: Context, email: String, password: String): Token {
        val graph = EntryPointAccessors.fromApplication(context, DfmModuleDependencies::class.java)
        return runBlocking {
            val service = graph.registrationApiService()
            val token = service.login(UserLoginRequest(email, password, "password", CLIENT_ID)).body()!!.token
            val federatedId = service.getFederatedIdentity("Bearer ${token.idToken}").body()!!.id
            graph.dataStore().edit {
                it[ACCESS_TOKEN] = token.accessToken; it[REFRESH_TOKEN] = token.refreshToken!!; it[FEDERATED_IDENTITY] = federatedId
            }
            token
        }
    }

    /** Runs the main looper (the app's background work runs on its own threads) until [done]. */
    fun runUntil(timeoutMillis: Long = 15_000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMillis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return true
            Thread.sleep(20)
        }
        return false
    }

    /**
     * What died on any thread while [steps] ran (each is still handed to the platform's handler). Firebase's session
     * client, which cannot bind to its service here, logs one of its own (README): it is left out.
     */
    fun crashesDuring(steps: () -> Unit): List<Throwable> {
        val crashes = java.util.Collections.synchronizedList(ArrayList<Throwable>())
        val platform = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { thread, e -> crashes += e; platform?.uncaughtException(thread, e) }
        try {
            steps()
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(platform)
        }
        return crashes.filterNot { e -> e.stackTrace.any { it.className.startsWith("com.google.firebase.sessions.") } }
    }

    /** A user's tap on [view]: refused unless it is shown, has a width and a height and lies inside its window. */
    fun tap(view: View) {
        reachable(view)
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** A user's tap on the Compose element [node] drawn by [composeView], refused as [tap] refuses a view. */
    fun tap(node: SemanticsNode, composeView: View) {
        reachable(composeView)
        val bounds = node.boundsInWindow
        val window = composeView.rootView
        check(bounds.width > 0 && bounds.height > 0) { "${node.config} has no size" }
        check(bounds.left < window.width && bounds.top < window.height && bounds.right > 0 && bounds.bottom > 0) {
            "${node.config} lies outside the window ($bounds)"
        }
        node.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Types [text] into [field] as the keyboard does: refused as [tap] refuses a view. */
    fun type(field: TextView, text: String) {
        reachable(field)
        field.text = text
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Fails unless a user can see [view]: shown, with a width and a height, and inside its window. */
    fun reachable(view: View) {
        val name = if (view.id > 0) runCatching { view.resources.getResourceEntryName(view.id) }.getOrDefault("${view.id}") else "$view"
        check(view.isShown) { "$name is not shown" }
        check(view.width > 0 && view.height > 0) { "$name has no size (${view.width}x${view.height})" }
        check(view.getGlobalVisibleRect(Rect())) { "$name lies outside the window" }
    }

    /** Taps the first row of the last popup window's list whose item [matches], as a finger on that row. */
    fun tapPopupRow(matches: (Any?) -> Boolean) {
        fun lists(v: View): List<ListView> =
            (if (v is ListView) listOf(v) else emptyList()) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { lists(g.getChildAt(it)) } } ?: emptyList())
        val list = lists(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow!!.contentView).first()
        val row = (0 until list.adapter.count).first { matches(list.adapter.getItem(it)) }
        reachable(list.getChildAt(row - list.firstVisiblePosition))
        list.performItemClick(list.adapter.getView(row, null, list), row, list.adapter.getItemId(row))
    }

    /** The host's controller of [activity], which moves it through its lifecycle as the phone does. */
    fun controller(activity: Activity): ActivityController<*> =
        ReflectionHelpers.getField(shadowOf(activity), "controller")

    /** The activity that [activity] became when it was recreated (the phone turned). */
    fun recreated(activity: Activity): Activity = controller(activity).get()

    /** The texts shown in [activity]'s window, top to bottom. */
    fun texts(activity: Activity): List<String> {
        fun walk(v: View): List<String> = when {
            !v.isShown -> emptyList()
            v is TextView -> listOf(v.text.toString()).filter { it.isNotBlank() }
            v is ViewGroup -> (0 until v.childCount).flatMap { walk(v.getChildAt(it)) }
            else -> emptyList()
        }
        return walk(activity.window.decorView)
    }

    /** Writes a PNG of [activity]'s window and its texts under [dir]. */
    fun capture(activity: Activity, dir: File, name: String) {
        dir.mkdirs()
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File(dir, "$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        File(dir, "$name.txt").writeText(texts(activity).joinToString("\n", postfix = "\n"))
    }
}
