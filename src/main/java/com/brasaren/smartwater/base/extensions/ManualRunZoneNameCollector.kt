/*
 * Narrows each Preferences snapshot to its ZONE_SCHEDULED_MANUAL_RUN entry and emits that to the
 * wrapped collector.
 */
package com.brasaren.smartwater.base.extensions

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class ManualRunZoneNameCollector<T>(private val collector: FlowCollector<Any?>) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // Emits null when the key is unset.
        collector.emit(value[ZONE_SCHEDULED_MANUAL_RUN])
    }

}
