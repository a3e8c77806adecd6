/*
 * Removes the three preference entries for the linked Flo account id, user id and email, using the
 * suspend shape that DataStore's edit transform takes.
 */
package com.brasaren.smartwater.ui

import androidx.datastore.preferences.core.MutablePreferences

import com.brasaren.smartwater.base.extensions.FLO_LINKED_ACCOUNT_ID
import com.brasaren.smartwater.base.extensions.FLO_LINKED_EMAIL
import com.brasaren.smartwater.base.extensions.FLO_LINKED_USER_ID

class ClearFloAccountSyncStatusB: suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        // Removing a key that is not set leaves the preferences unchanged.
        preferences.remove(FLO_LINKED_ACCOUNT_ID)
        preferences.remove(FLO_LINKED_USER_ID)
        preferences.remove(FLO_LINKED_EMAIL)
    }
}
