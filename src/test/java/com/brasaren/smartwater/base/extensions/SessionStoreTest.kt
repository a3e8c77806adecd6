/*
 * Creates a preferences DataStore over the file named settings and checks the getters from
 * base.extensions before and after one edit. The empty defaults differ by getter: the access token
 * reads null, the refresh token an empty string, and the created time 0.
 */
package com.brasaren.smartwater.base.extensions

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.preferencesDataStoreFile
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The session store the splash decides on: no token on a fresh install, the stored one after sign-in. */
@RunWith(RobolectricTestRunner::class)
class SessionStoreTest {

    @Test
    fun freshInstallHasNoSessionAndASignInStoresOne() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val store = PreferenceDataStoreFactory.create { context.preferencesDataStoreFile("settings") }

        assertNull(store.getAccessToken())
        assertEquals("", store.getRefreshToken())
        assertEquals(0L, store.getTokenCreatedTime())

        // A single edit writes all three keys together, and the getters then read back exactly
        // these values.
        store.edit { it[ACCESS_TOKEN] = "access"; it[REFRESH_TOKEN] = "refresh"; it[CREATED_TIME] = 42L }

        assertEquals("access", store.getAccessToken())
        assertEquals("refresh", store.getRefreshToken())
        assertEquals(42L, store.getTokenCreatedTime())
    }
}
