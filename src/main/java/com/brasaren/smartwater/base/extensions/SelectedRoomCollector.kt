/*
 * Forwards the SELECTED_ROOM entry of each Preferences snapshot to the wrapped collector.
 */
package com.brasaren.smartwater.base.extensions

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class SelectedRoomCollector<T>(private val collector: FlowCollector<Any?>) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // Null is passed on when the key is missing.
        collector.emit(value[SELECTED_ROOM])
    }
}
