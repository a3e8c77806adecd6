package com.brasaren.smartwater.shell

import android.Manifest
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.brasaren.smartwater.R
import com.brasaren.smartwater.base.extensions.ACCESS_TOKEN
import com.brasaren.smartwater.base.extensions.MARKETING_UPDATE_CONSENT
import com.brasaren.smartwater.base.extensions.PREFERRED_UNITS
import com.brasaren.smartwater.base.extensions.getAccessToken
import com.brasaren.smartwater.dagger.DfmModuleDependencies
import com.brasaren.smartwater.home.HomeApp
import com.brasaren.smartwater.start.AppHost
import com.brasaren.smartwater.start.LauncherTest
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonObject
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

/** The shell's jobs from the launcher: the four tabs (16), terms and consent (18), session refresh (19), user sync (20), 401 refresh (170), permission and worker (23, 169). */
@RunWith(RobolectricTestRunner::class)
class ShellStartTest : LauncherTest() {
    private fun user(email: String) = HomeApp(standIn, email).apply { location("home", "Home") }

    private fun dataStore(home: HomeApp) = EntryPointAccessors.fromApplication(home.app, DfmModuleDependencies::class.java).dataStore()

    @Test
    fun shellShowsFourTabsAndEachOpensItsScreen() {
        val home = user("tabs@example.com")
        val main = home.start()
        val menu = main.findViewById<BottomNavigationView>(R.id.nav_view).menu
        val tabs = listOf(R.id.navigation_home, R.id.navigation_devices, R.id.navigation_usage, R.id.navigation_settings)
        assertEquals(tabs, (0 until menu.size()).map { menu.getItem(it).itemId })
        for (tab in tabs.drop(1) + R.id.navigation_home) home.tab(tab)
    }

    @Test
    fun userLanguageUnitsAndDefaultRoomAreSyncedAtStart() {
        val home = user("sync@example.com")
        home.account.userFields.addProperty("units", "metric")
        home.account.rooms.add(JsonObject().apply {
            addProperty("roomId", "kitchen"); addProperty("locationId", "home")
            addProperty("federatedIdentity", home.account.id); addProperty("nickname", "Kitchen")
        })
        home.start()
        assertTrue(home.waitFor { home.account.userFields.get("language")?.asString == Locale.getDefault().toString() })
        val prefs = dataStore(home)
        assertTrue(runBlocking { prefs.data.first() }.toString(), home.waitFor {
            runBlocking { prefs.data.first() }.let { it[PREFERRED_UNITS] == "metric" && it[stringPreferencesKey("default_room")] == "kitchen" }
        })
    }

    @Test
    fun termsAndEmailConsentGivenAtRegistrationAreSentAtStart() {
        val home = user("terms@example.com")
        runBlocking { dataStore(home).edit { it[MARKETING_UPDATE_CONSENT] = true } }
        home.start()
        assertTrue(home.waitFor { home.account.agreements.size() == 1 })
        assertTrue(home.waitFor { home.account.settings.has("marketingConsent") })
    }

    @Test
    fun expiredSessionIsRefreshedWhenTheUserComesBack() {
        val home = user("resume@example.com")
        home.start()
        standIn.accounts.tokenLifetimeSeconds = 1
        try {
            AppHost.signIn(home.app, home.email, HomeApp.PASSWORD)
        } finally {
            standIn.accounts.tokenLifetimeSeconds = 3600
        }
        val expired = runBlocking { dataStore(home).getAccessToken() }
        assertTrue(home.waitFor { standIn.accounts.byToken(expired) == null })
        home.controller.pause().resume()
        assertTrue(home.waitFor { runBlocking { dataStore(home).getAccessToken() } != expired })
        assertNotEquals(expired, runBlocking { dataStore(home).getAccessToken() })
    }

    @Test
    fun rejectedAccessTokenIsRefreshedAndTheCallRetried() {
        val home = user("stale@example.com")
        home.start()
        val stale = CoroutineScope(Dispatchers.IO).launch { dataStore(home).edit { it[ACCESS_TOKEN] = "stale" } }
        assertTrue(home.waitFor { stale.isCompleted })
        home.tab(R.id.navigation_devices)
        home.tab(R.id.navigation_home)
        assertTrue(home.waitFor { standIn.accounts.byToken(runBlocking { dataStore(home).getAccessToken() }) === home.account })
    }

    @Test
    fun notificationPermissionIsAskedAndTheCredentialsRefreshIsScheduled() {
        val home = user("permission@example.com")
        val main = home.start()
        assertTrue(Manifest.permission.POST_NOTIFICATIONS in shadowOf(main).lastRequestedPermission.requestedPermissions)
        val work = WorkManager.getInstance(home.app).getWorkInfosForUniqueWork("refresh_credentials_work").get()
        assertEquals(listOf(WorkInfo.State.ENQUEUED), work.map { it.state })
    }
}
