/*
 * Removes the saved last-step progress from a preferences edit; nothing changes if it was never
 * set.
 */
package com.brasaren.smartwater.ui.provisioning.lyh

import androidx.datastore.preferences.core.MutablePreferences

import com.brasaren.smartwater.base.extensions.PREFS_LYH_LAST_STEP

suspend fun clearLastStep(preferences: MutablePreferences) {
  preferences.remove(PREFS_LYH_LAST_STEP)
}
