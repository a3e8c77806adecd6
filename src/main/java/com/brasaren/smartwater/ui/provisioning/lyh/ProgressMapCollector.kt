/*
 * Passes each preferences snapshot downstream as its last-step value.
 */
package com.brasaren.smartwater.ui.provisioning.lyh

import androidx.datastore.preferences.core.Preferences

import com.brasaren.smartwater.base.extensions.PREFS_LYH_LAST_STEP

import kotlinx.coroutines.flow.FlowCollector

class ProgressMapCollector(
  private val collector: FlowCollector<Int?>
) : FlowCollector<Preferences> {
  override suspend fun emit(value: Preferences) {
    // This is null when the key is unset, for example after clearLastStep, so downstream gets null
    // instead of a default.
    val progress = value[PREFS_LYH_LAST_STEP]
    collector.emit(progress)
  }
}
