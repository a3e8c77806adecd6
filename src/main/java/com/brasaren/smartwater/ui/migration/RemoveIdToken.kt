/*
 * Preferences edit step that deletes the stored ID_TOKEN; removing a key that is absent leaves the
 * preferences unchanged.
 */
package com.brasaren.smartwater.ui.migration

import androidx.datastore.preferences.core.MutablePreferences

import com.brasaren.smartwater.ui.login.ID_TOKEN

class RemoveIdToken :
    suspend (MutablePreferences) -> Unit {
    override suspend operator fun invoke(preferences: MutablePreferences) {
        preferences.remove(ID_TOKEN)
    }
}
