package com.brasaren.smartwater.ui.settings

import androidx.datastore.preferences.core.Preferences
import com.brasaren.smartwater.base.extensions.PREFERRED_UNITS
import kotlinx.coroutines.flow.FlowCollector

/**
 * FlowCollector adapter that extracts the preferred units preference from
 * Preferences and forwards it to the downstream collector.
 */
class PreferredUnitsCollector<T>(
    private val collector: FlowCollector<String?>
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // Emits null when the preference key is absent, so downstream must handle unset units.
        collector.emit(value[PREFERRED_UNITS])
    }
}
