/*
 * Removes the SOCIAL_LOGIN entry from the passed mutable DataStore preferences; an absent entry
 * stays absent.
 */
package com.brasaren.smartwater.ui.login

import androidx.datastore.preferences.core.MutablePreferences

import com.brasaren.smartwater.base.extensions.SOCIAL_LOGIN

suspend fun removeSocialLoginPreference(preferences: MutablePreferences) {
    preferences.remove(SOCIAL_LOGIN)
}
