/*
 * Preferences edit step that deletes the stored ACCESS_TOKEN; removing a key that is absent leaves
 * the preferences unchanged.
 */
package com.brasaren.smartwater.ui.migration

import androidx.datastore.preferences.core.MutablePreferences

import com.brasaren.smartwater.base.extensions.ACCESS_TOKEN

class RemoveAccessToken : suspend (MutablePreferences) -> Unit {
    override suspend operator fun invoke(preferences: MutablePreferences) {
        preferences.remove(ACCESS_TOKEN)
    }
}
