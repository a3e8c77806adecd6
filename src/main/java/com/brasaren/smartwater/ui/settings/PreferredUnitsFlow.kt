/*
 * Maps each Preferences snapshot from the upstream flow to the stored preferred-units string,
 * emitting null when none is set.
 */
package com.brasaren.smartwater.ui.settings

import androidx.datastore.preferences.core.Preferences

import com.brasaren.smartwater.base.extensions.PREFERRED_UNITS

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Loads user's preferred units
 */
private class PreferredUnitsFlow(
    private val upstream: Flow<Preferences>
) : Flow<String?> {

    override suspend fun collect(collector: FlowCollector<String?>) {
        // Every upstream emission is passed on, even when the units value has not changed.
        upstream.collect {
            collector.emit(it[PREFERRED_UNITS])
        }
    }
}
