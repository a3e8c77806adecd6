package com.brasaren.smartwater.ui.settings

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow of the preferred units preference, mapped from the upstream Preferences flow.
 */
class PreferredUnitsFlow(
    private val upstream: Flow<Preferences>
) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        // Each collect starts its own upstream collection through a fresh adapter.
        upstream.collect(PreferredUnitsCollector<String?>(collector))
    }
}
