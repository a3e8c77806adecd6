/*
 * Stores the progress under the last-step key and replaces any earlier value in the edit.
 */
package com.brasaren.smartwater.ui.provisioning.lyh

import androidx.datastore.preferences.core.MutablePreferences

import com.brasaren.smartwater.base.extensions.PREFS_LYH_LAST_STEP

suspend fun saveLastStep(preferences: MutablePreferences, progress: Int) {
  preferences[PREFS_LYH_LAST_STEP] = progress
}
