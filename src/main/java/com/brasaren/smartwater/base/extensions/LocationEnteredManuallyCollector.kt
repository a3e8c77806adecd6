/*
 * Forwards only the LOCATION_ENTERED_MANUALLY entry of each Preferences snapshot to the wrapped
 * collector.
 */
package com.brasaren.smartwater.base.extensions

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class LocationEnteredManuallyCollector<T>(private val collector: FlowCollector<Any?>) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // An absent key is forwarded as null.
        collector.emit(value[LOCATION_ENTERED_MANUALLY])
    }
}
