/*
 * Wraps a Preferences flow so that collecting it yields selected-location strings, one for each
 * upstream emission, with no buffering or filtering in between.
 */
package com.brasaren.smartwater.ui.settings

import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

@Suppress("FunctionName", "unused")
internal class SettingsViewModelSelectedLocationFlow(private val upstream: Flow<Preferences?>) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        // Collection stays cold: each collect call starts a fresh upstream collection through a
        // new adapter.
        upstream.collect(SettingsViewModelSelectedLocationCollector(collector))
    }
}
