/*
 * Extracts the SELECTED_LOCATION entry from every Preferences snapshot and emits it to the wrapped
 * collector.
 */
package com.brasaren.smartwater.base.extensions

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class SelectedLocationCollector<T>(private val collector: FlowCollector<Any?>) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // A key that is not set yields null.
        collector.emit(value[SELECTED_LOCATION])
    }
}
