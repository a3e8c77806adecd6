package com.brasaren.smartwater.home

import android.content.Intent
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.datastore.preferences.core.edit
import com.brasaren.smartwater.R
import com.brasaren.smartwater.base.extensions.FEDERATED_IDENTITY
import com.brasaren.smartwater.base.extensions.FLO_LINKED_USER_ID
import com.brasaren.smartwater.dagger.DfmModuleDependencies
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.runBlocking
import com.brasaren.smartwater.standin.Account
import com.brasaren.smartwater.standin.StandIn
import com.brasaren.smartwater.start.AppHost
import com.google.gson.JsonObject
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** A user of the stand-in with a stored session, and the app started for them at MainActivity's home tab. */
class HomeApp(val standIn: StandIn, val email: String = "ann@example.com") {
    val app = RuntimeEnvironment.getApplication()
    val account: Account = standIn.accounts.add(email, PASSWORD, "Ann", "Lee")
    lateinit var main: AppCompatActivity
        private set

    /** A location of the account, as the cloud lists it. */
    fun location(id: String, name: String) = account.locations.add(JsonObject().apply {
        addProperty("id", id); addProperty("name", name)
        add("account", JsonObject().apply { addProperty("id", account.id) })
    })

    /** A device of [type] at [locationId], as the cloud lists it; its nickname is "<type> <clientId>". */
    fun device(clientId: String, type: String, locationId: String, connected: Boolean = true) =
        JsonObject().apply {
            addProperty("clientId", clientId); addProperty("federatedIdentity", account.id)
            addProperty("locationId", locationId); addProperty("nickname", "$type $clientId")
            addProperty("deviceType", type); addProperty("connected", connected); addProperty("duid", clientId)
            addProperty("createdAt", 1L); addProperty("updatedAt", 1L); addProperty("status", 1)
        }.also { account.devices.add(it) }

    /**
     * A shut-off valve of the partner service at [locationId], listed among the user's devices,
     * with the user's partner account synced and the location linked to the partner's; returns its id.
     */
    fun valve(nickname: String, locationId: String): String {
        val id = standIn.addFloDevice(email, nickname, "a1b2c3d4e5f6")
        standIn.accounts.syncFloAccount(email, account.flo.userId)
        val floLocation = account.flo.devices[id]!!.getAsJsonObject("location").get("id").asString
        account.locations.map { it.asJsonObject }.first { it.get("id").asString == locationId }
            .add("linkedLocations", JsonObject().apply { add("flo", JsonObject().apply { addProperty("id", floLocation) }) })
        account.devices.add(JsonObject().apply {
            addProperty("clientId", id); addProperty("federatedIdentity", account.id)
            addProperty("locationId", locationId); addProperty("nickname", nickname)
            addProperty("deviceType", "FLO"); addProperty("connected", true); addProperty("duid", id)
            addProperty("availableOnHomeScreen", true)
            addProperty("createdAt", 1L); addProperty("updatedAt", 1L); addProperty("status", 1)
        })
        return id
    }

    /**
     * Signs in, starts the launcher and follows it to MainActivity until the home tab shows. The
     * session also holds the user's federated identity, as the sign-in screen stores it.
     */
    fun start(): AppCompatActivity {
        AppHost.signIn(app, email, PASSWORD)
        runBlocking {
            EntryPointAccessors.fromApplication(app, DfmModuleDependencies::class.java).dataStore()
                .edit {
                    it[FEDERATED_IDENTITY] = account.id
                    if (account.floSync != null) it[FLO_LINKED_USER_ID] = account.flo.userId
                }
        }
        val auth = AppHost.launch(app)
        var next: Intent? = null
        assertTrue("MainActivity started", AppHost.runUntil {
            next = next ?: shadowOf(auth).nextStartedActivity
            next != null
        })
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(next!!.component!!.className) as Class<AppCompatActivity>
        controller = Robolectric.buildActivity(type, next).setup()
        main = controller.get()
        assertTrue("MainActivity at navigation_home", AppHost.runUntil { destination == R.id.navigation_home })
        return main
    }

    /** The started MainActivity's controller: the user leaving and coming back is pause() then resume(). */
    lateinit var controller: ActivityController<AppCompatActivity>
        private set

    fun nav(activity: AppCompatActivity = main): NavController =
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main) as NavHostFragment).navController

    val destination get() = nav().currentDestination?.id

    /** The screen the main navigation host shows. */
    fun screen(): Fragment =
        (main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main) as NavHostFragment).childFragmentManager.primaryNavigationFragment!!

    fun texts() = AppHost.texts(main)

    private fun fragments(f: Fragment): List<Fragment> = listOf(f) + f.childFragmentManager.fragments.flatMap { fragments(it) }

    /** The activity's window, then the window of each dialog shown (bottom sheets and dialogs). */
    private fun windows(): List<View> = listOf(main.window.decorView) +
        main.supportFragmentManager.fragments.flatMap { fragments(it) }
            .mapNotNull { (it as? DialogFragment)?.dialog?.takeIf { d -> d.isShowing }?.window?.decorView }

    private fun views(v: View): List<View> =
        if (!v.isShown) emptyList() else listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /** Texts of every window shown, top to bottom. */
    fun allTexts(): List<String> = windows().flatMap { views(it) }.mapNotNull { (it as? TextView)?.text?.toString() }.filter { it.isNotBlank() }

    /** The shown view with [id], in the activity or an open dialog. */
    fun view(id: Int): View = windows().flatMap { views(it) }.lastOrNull { it.id == id }
        ?: error("no view ${app.resources.getResourceEntryName(id)} shown; texts: ${allTexts()}")

    /** The shown text view reading [text]. */
    fun textView(text: String): TextView = windows().flatMap { views(it) }.filterIsInstance<TextView>().lastOrNull { it.text.toString() == text }
        ?: error("no \"$text\" shown; texts: ${allTexts()}")

    /** Scrolls [v] into sight, as a user swipes a scrolling screen to it (a screen that does not scroll stays as it is). */
    fun scrollTo(v: View): View = v.also { it.requestRectangleOnScreen(Rect(0, 0, it.width, it.height), true); idle() }

    /** A user's tap on [v], scrolled to first. */
    fun tap(v: View) = AppHost.tap(scrollTo(v))

    /** Taps the view with [id], once it shows and takes taps. */
    fun tap(id: Int) {
        waitFor { runCatching { view(id).hasOnClickListeners() }.getOrDefault(false) }
        tap(view(id))
    }

    /** The view showing [text] or the nearest row/card holding it that is [able]; null while none shows. */
    private fun holder(text: String, able: (View) -> Boolean): View? {
        var v: View? = runCatching { textView(text) }.getOrNull()
        while (v != null && !able(v)) v = v.parent as? View
        return v
    }

    /** Taps where [text] shows: the text itself or the row/card holding it that takes taps, once one does. */
    fun tap(text: String) {
        waitFor { holder(text) { it.hasOnClickListeners() } != null }
        // Scrolled into sight, then looked up again: a list that rebinds meanwhile (the location chips swap
        // their views on each change) may show another text in the view found first.
        fun found() = checkNotNull(holder(text) { it.hasOnClickListeners() }) { "nothing takes a tap on \"$text\"; texts: ${allTexts()}" }
        scrollTo(found())
        AppHost.tap(found())
    }

    fun longPress(text: String) {
        waitFor { holder(text) { it.isLongClickable } != null }
        val v = checkNotNull(holder(text) { it.isLongClickable }) { "nothing takes a long press on \"$text\"; texts: ${allTexts()}" }
        AppHost.reachable(scrollTo(v))
        v.performLongClick()
        idle()
    }

    /** Types [text] into the field with [id], as the keyboard does. */
    fun type(id: Int, text: String) {
        waitFor { runCatching { view(id) }.isSuccess }
        AppHost.type(scrollTo(view(id)) as EditText, text)
    }

    /** Taps the toolbar's menu item [id], once the screen has put it there. */
    fun menu(id: Int) {
        assertTrue("menu item ${app.resources.getResourceEntryName(id)}", waitFor {
            main.findViewById<Toolbar>(R.id.toolbar).menu.findItem(id)?.isVisible == true && runCatching { view(id) }.isSuccess
        })
        tap(view(id))
    }

    /** Taps the bottom navigation tab [id] and waits until its screen shows. */
    fun tab(id: Int) {
        tap(id)
        assertTrue("tab ${app.resources.getResourceEntryName(id)}", waitFor { destination == id })
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Waits until every one of [texts] shows; true when they do. */
    fun shows(vararg texts: String) = AppHost.runUntil { allTexts().containsAll(texts.toList()) }

    fun waitFor(done: () -> Boolean) = AppHost.runUntil(done = done)

    /** Waits until [done], the app's clock moving [step] a turn (Compose draws on frames; polls run on delays). */
    fun settle(step: Duration = Duration.ofMillis(16), done: () -> Boolean) =
        AppHost.runUntil { shadowOf(Looper.getMainLooper()).idleFor(step); done() }

    private fun nodes(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { nodes(it) }

    private fun SemanticsNode.texts() = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    /** The Compose elements shown in [root] (every window when null), each with the view that draws it. */
    private fun composeNodes(root: View? = null) = (root?.let { views(it) } ?: windows().flatMap { views(it) })
        .filterIsInstance<ViewRootForTest>().flatMap { r -> nodes(r.semanticsOwner.rootSemanticsNode).map { it to r.view } }

    /** The enabled Compose click targets shown in [root] (every window when null). */
    private fun targets(root: View? = null) =
        composeNodes(root).filter { (n, _) -> SemanticsActions.OnClick in n.config && SemanticsProperties.Disabled !in n.config }

    /** Texts of the Compose elements shown. */
    fun composeTexts() = composeNodes().flatMap { it.first.texts() }

    /** The Compose click target inside [root]'s, or inside the one showing [within], that shows [label] (null: shows no text). */
    private fun target(within: String?, label: String?, root: View?): Pair<SemanticsNode, View>? =
        (if (within == null) targets(root) else targets(root).firstOrNull { within in it.first.texts() }?.let { (n, v) -> nodes(n).drop(1).map { it to v } }.orEmpty())
            .firstOrNull { (n, _) -> SemanticsActions.OnClick in n.config && if (label == null) n.texts().isEmpty() else label in n.texts() }

    /** Taps the Compose element showing [label] (null: one showing no text) inside [root] or the target showing [within], once it shows. */
    fun tapCompose(label: String?, within: String? = null, root: View? = null) {
        assertTrue("no Compose target \"$label\" in \"$within\"; shown: ${composeTexts()}", settle { target(within, label, root) != null })
        scrollTo(target(within, label, root)!!.second)
        settle { true }
        val (node, view) = target(within, label, root)!!
        AppHost.tap(node, view)
        settle { true }
    }

    companion object {
        const val PASSWORD = "Secret123!"
    }
}
