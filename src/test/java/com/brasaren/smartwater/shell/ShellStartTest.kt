/*
 * Starts the app through LauncherTest's setup and checks the shell's start-up jobs. Each test
 * makes a HomeApp for its own email with one location "home" and arranges server state on standIn
 * or local state in the app's DataStore. It then starts the app and polls with waitFor until the
 * server or the DataStore shows the expected effect. Network tests drive Robolectric's
 * ConnectivityManager shadow and call its registered callbacks directly. The session tests check
 * tokens by asking standIn which account owns the stored token.
 */
package com.brasaren.smartwater.shell

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.brasaren.smartwater.AuthActivity
import com.brasaren.smartwater.MainActivity
import com.brasaren.smartwater.R
import com.brasaren.smartwater.base.extensions.ACCESS_TOKEN
import com.brasaren.smartwater.base.extensions.MARKETING_UPDATE_CONSENT
import com.brasaren.smartwater.base.extensions.PREFERRED_UNITS
import com.brasaren.smartwater.base.extensions.TERMS_AND_CONDITION_KEY
import com.brasaren.smartwater.base.extensions.getAccessToken
import com.brasaren.smartwater.dagger.DfmModuleDependencies
import com.brasaren.smartwater.home.HomeApp
import com.brasaren.smartwater.start.AppHost
import com.brasaren.smartwater.start.LauncherTest
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import dagger.hilt.android.EntryPointAccessors
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/** The shell's jobs from the launcher: the four tabs (16), push token (17), terms and consent (18), session refresh (19), user sync (20), preset link (22), 401 refresh (170), offline banner, permission and worker (23, 169). */
@RunWith(RobolectricTestRunner::class)
class ShellStartTest : LauncherTest() {
    /**
     * Every test passes its own email, and rooms and devices below refer to the location id
     * "home".
     */
    private fun user(email: String) = HomeApp(standIn, email).apply { location("home", "Home") }

    /**
     * This is the DataStore from the app's Hilt graph, so edits made here are the ones the app
     * reads.
     */
    private fun dataStore(home: HomeApp) = EntryPointAccessors.fromApplication(home.app, DfmModuleDependencies::class.java).dataStore()

    @Test
    fun shellShowsFourTabsAndEachOpensItsScreen() {
        val home = user("tabs@example.com")
        val main = home.start()
        val bar = main.findViewById<BottomNavigationView>(R.id.nav_view)
        val menu = bar.menu
        val tabs = listOf(R.id.navigation_home, R.id.navigation_devices, R.id.navigation_usage, R.id.navigation_settings)
        // The menu must hold exactly these four items, in this order.
        assertEquals(tabs, (0 until menu.size()).map { menu.getItem(it).itemId })
        // every tab shows its title, not the chosen one alone
        for (i in 0 until menu.size()) assertTrue(menu.getItem(i).title.toString(),
            ArrayList<View>().also { bar.findViewsWithText(it, menu.getItem(i).title, View.FIND_VIEWS_WITH_TEXT) }.any { it.isShown })
        // Opens devices, usage and settings, then home again, so every tab is entered from another
        // tab.
        for (tab in tabs.drop(1) + R.id.navigation_home) home.tab(tab)
    }

    @Test
    fun userLanguageUnitsAndDefaultRoomAreSyncedAtStart() {
        val home = user("sync@example.com")
        home.account.userFields.addProperty("units", "metric")
        // This room belongs to location "home" and to this account's federated identity, and the
        // app is expected to store "kitchen" as default_room.
        home.account.rooms.add(JsonObject().apply {
            addProperty("roomId", "kitchen"); addProperty("locationId", "home")
            addProperty("federatedIdentity", home.account.id); addProperty("nickname", "Kitchen")
        })
        home.start()
        // The server must receive the JVM's default locale string as the user's language.
        assertTrue(home.waitFor { home.account.userFields.get("language")?.asString == Locale.getDefault().toString() })
        val prefs = dataStore(home)
        // The message argument is evaluated before waitFor runs, so a failure shows the
        // preferences as they were before the wait.
        assertTrue(runBlocking { prefs.data.first() }.toString(), home.waitFor {
            runBlocking { prefs.data.first() }.let { it[PREFERRED_UNITS] == "metric" && it[stringPreferencesKey("default_room")] == "kitchen" }
        })
    }

    @Test
    fun termsAndEmailConsentGivenAtRegistrationAreSentAtStart() {
        val home = user("terms@example.com")
        // Both flags are written before start, as a registration would leave them.
        runBlocking { dataStore(home).edit { it[TERMS_AND_CONDITION_KEY] = true; it[MARKETING_UPDATE_CONSENT] = true } }
        home.start()
        assertTrue(home.waitFor { home.account.agreements.size() == 1 })
        assertTrue(home.waitFor { home.account.settings.has("marketingConsent") })
        // Once sent, both keys must be gone from the DataStore.
        assertTrue(home.waitFor { runBlocking { dataStore(home).data.first() }.let { TERMS_AND_CONDITION_KEY !in it && MARKETING_UPDATE_CONSENT !in it } })
    }

    /** A user who only signed in saved no terms or consent: none is sent, and the consent the user gave before stays (the start's user sync is the wait). */
    @Test
    fun signedInUsersConsentStaysAsItWas() {
        val home = user("consent@example.com")
        // The expected value and the stored value are separate objects, and assertEquals compares
        // JsonElements by content.
        val consent = JsonParser.parseString("""{"emailConsent":{"consent":true}}""")
        home.account.settings.add("marketingConsent", consent.deepCopy())
        home.start()
        assertTrue(home.waitFor { home.account.userFields.has("language") })
        assertEquals(0, home.account.agreements.size())
        assertEquals(consent, home.account.settings.get("marketingConsent"))
    }

    /** The token the phone's Google services issued earlier (in FCM's own cache; a new process has no cache in statics) is registered at start. */
    @Test
    fun pushTokenIsRegisteredAtStart() {
        val home = user("push@example.com")
        // A private static method, called before the test and again in finally.
        val clearStore = FirebaseMessaging::class.java.getDeclaredMethod("clearStoreForTest").apply { isAccessible = true }
        clearStore.invoke(null)
        try {
            // Builds FCM's own token store on the app context, standing for the cache a phone
            // keeps on disk.
            val store = Class.forName("com.google.firebase.messaging.Store").getConstructor(Context::class.java).apply { isAccessible = true }.newInstance(home.app)
            val version = home.app.packageManager.getPackageInfo(home.app.packageName, 0).longVersionCode.toString()
            // Saves the token "fcm-1" under the app's sender id together with the current version
            // code.
            store.javaClass.getMethod("saveToken", String::class.java, String::class.java, String::class.java, String::class.java)
                .apply { isAccessible = true }.invoke(store, "", home.app.getString(R.string.gcm_defaultSenderId), "fcm-1", version)
            home.start()
            // The account must hold exactly one push token, "fcm-1".
            assertTrue(home.waitFor { home.account.pushTokens == setOf("fcm-1") })
        } finally {
            // Runs even when an assertion fails, so the saved token does not reach a later test.
            clearStore.invoke(null)
        }
    }

    /** A link to /preset, tapped while signed in, opens the app at the default faucet's presets. */
    @Test
    fun presetLinkOpensTheDefaultFaucetsPresets() {
        val home = user("preset@example.com")
        home.device("faucet-2", "VAK", "home")
        // faucet-1 is added last but flagged defaultFaucet, so the expected serial shows the flag
        // decides and not the order.
        home.device("faucet-1", "VAK", "home").addProperty("defaultFaucet", true)
        home.start()
        // The deep link is delivered to AuthActivity, as a tapped link would be.
        val auth = AppHost.start(Intent(Intent.ACTION_VIEW, Uri.parse("com.brasaren.smartwater://app/preset")).setClass(home.app, AuthActivity::class.java))
        var next: Intent? = null
        // Only a started MainActivity counts, and once found it is kept, so later polls cannot
        // replace it.
        assertTrue(home.waitFor { next = next ?: shadowOf(auth).nextStartedActivity?.takeIf { it.component?.className == MainActivity::class.java.name }; next != null })
        val main = AppHost.start(next!!) as AppCompatActivity
        // The nav graph's current entry must carry the default faucet's serial.
        assertTrue(home.waitFor { home.nav(main).currentBackStackEntry?.arguments?.getString("serialNumber") == "faucet-1" })
        assertEquals("preset_list", home.nav(main).currentBackStackEntry!!.arguments!!.getString("destination"))
    }

    /** The phone loses its network and the offline banner shows; a validated network again hides it. */
    @Test
    fun offlineBannerShowsWhileThePhoneHasNoNetwork() {
        val home = user("offline@example.com")
        val main = home.start()
        val offline = home.app.getString(R.string.no_internet_connection)
        val connectivity = home.app.getSystemService(ConnectivityManager::class.java)
        val network = connectivity.activeNetwork!!
        // Every registered callback is told the network was lost.
        shadowOf(connectivity).networkCallbacks.forEach { it.onLost(network) }
        assertTrue(home.waitFor { offline in home.allTexts() })
        // Fails unless the banner is shown, has a size and lies inside the window.
        AppHost.reachable(main.findViewById(R.id.banner))
        val validated = ShadowNetworkCapabilities.newInstance()
        shadowOf(validated).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(validated).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(connectivity).setNetworkCapabilities(network, validated)
        // Capabilities now include INTERNET and VALIDATED, set on the shadow and delivered to
        // every callback.
        shadowOf(connectivity).networkCallbacks.forEach { it.onCapabilitiesChanged(network, validated) }
        assertTrue(home.waitFor { offline !in home.allTexts() })
    }

    /** The network comes back not yet validated: the app's own check reaches the internet and the banner goes, no thread dying. */
    @Test
    fun unvalidatedNetworkIsCheckedAndTheOfflineBannerGoes() {
        val home = user("probe@example.com")
        home.start()
        val offline = home.app.getString(R.string.no_internet_connection)
        val connectivity = home.app.getSystemService(ConnectivityManager::class.java)
        val network = connectivity.activeNetwork!!
        // crashesDuring collects uncaught exceptions from any thread, and the list must stay
        // empty.
        assertEquals(emptyList<Throwable>(), AppHost.crashesDuring {
            shadowOf(connectivity).networkCallbacks.forEach { it.onLost(network) }
            assertTrue(home.waitFor { offline in home.allTexts() })
            val unvalidated = ShadowNetworkCapabilities.newInstance()
            shadowOf(unvalidated).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            // Only INTERNET, without VALIDATED, so the banner can go only after the app's own
            // reachability check.
            shadowOf(connectivity).setNetworkCapabilities(network, unvalidated)
            shadowOf(connectivity).networkCallbacks.forEach { it.onCapabilitiesChanged(network, unvalidated) }
            assertTrue(home.waitFor { offline !in home.allTexts() })
        })
    }

    @Test
    fun expiredSessionIsRefreshedWhenTheUserComesBack() {
        val home = user("resume@example.com")
        home.start()
        // Tokens issued from now live one second, and finally restores 3600 even if signIn throws.
        standIn.accounts.tokenLifetimeSeconds = 1
        try {
            AppHost.signIn(home.app, home.email, HomeApp.PASSWORD)
        } finally {
            standIn.accounts.tokenLifetimeSeconds = 3600
        }
        // This is the one-second token signIn just stored.
        val expired = runBlocking { dataStore(home).getAccessToken() }
        // Waits until standIn no longer knows the token, meaning it has expired.
        assertTrue(home.waitFor { standIn.accounts.byToken(expired) == null })
        // Pausing and resuming the activity is what a returning user does.
        home.controller.pause().resume()
        assertTrue(home.waitFor { runBlocking { dataStore(home).getAccessToken() } != expired })
        assertNotEquals(expired, runBlocking { dataStore(home).getAccessToken() })
    }

    @Test
    fun rejectedAccessTokenIsRefreshedAndTheCallRetried() {
        val home = user("stale@example.com")
        home.start()
        // The edit runs on Dispatchers.IO in its own coroutine, and waitFor keeps idling the main
        // looper until it completes.
        val stale = CoroutineScope(Dispatchers.IO).launch { dataStore(home).edit { it[ACCESS_TOKEN] = "stale" } }
        assertTrue(home.waitFor { stale.isCompleted })
        // Leaving and reopening the home tab makes new calls carrying the stale token.
        home.tab(R.id.navigation_devices)
        home.tab(R.id.navigation_home)
        // byToken must return this very account for the token now stored, so a fresh token
        // replaced "stale".
        assertTrue(home.waitFor { standIn.accounts.byToken(runBlocking { dataStore(home).getAccessToken() }) === home.account })
    }

    @Test
    fun notificationPermissionIsAskedAndTheCredentialsRefreshIsScheduled() {
        val home = user("permission@example.com")
        val main = home.start()
        // The last permission request must include POST_NOTIFICATIONS.
        assertTrue(Manifest.permission.POST_NOTIFICATIONS in shadowOf(main).lastRequestedPermission.requestedPermissions)
        val work = WorkManager.getInstance(home.app).getWorkInfosForUniqueWork("refresh_credentials_work").get()
        // Exactly one work item is under the unique name, and it is waiting in ENQUEUED.
        assertEquals(listOf(WorkInfo.State.ENQUEUED), work.map { it.state })
    }
}
