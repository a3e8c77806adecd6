/*
 * Maps each Preferences snapshot to its RUNNING_SCHEDULE_NAME entry and re-emits it through the
 * wrapped collector.
 */
package com.brasaren.smartwater.base.extensions

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class RunningScheduleNameCollector<T>(private val collector: FlowCollector<Any?>) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // Null is emitted if no value is stored.
        collector.emit(value[RUNNING_SCHEDULE_NAME])
    }

}
