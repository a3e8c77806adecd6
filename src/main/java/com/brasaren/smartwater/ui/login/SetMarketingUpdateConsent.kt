/*
 * Sets the marketing-update consent flag in a MutablePreferences. Call it inside a dataStore.edit
 * block, where such preferences are provided.
 */
package com.brasaren.smartwater.ui.login

import androidx.datastore.preferences.core.MutablePreferences
import com.brasaren.smartwater.base.extensions.MARKETING_UPDATE_CONSENT

suspend fun MutablePreferences.setMarketingUpdateConsent(isRegisteredForUpdates: Boolean) {
    set(MARKETING_UPDATE_CONSENT, isRegisteredForUpdates)
}
