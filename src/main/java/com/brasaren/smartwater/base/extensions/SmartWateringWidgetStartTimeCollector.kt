/*
 * Reduces each Preferences snapshot to its SMART_WATERING_WIDGET_START_TIME entry and hands it to
 * the wrapped collector.
 */
package com.brasaren.smartwater.base.extensions

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class SmartWateringWidgetStartTimeCollector<T>(private val collector: FlowCollector<Any?>) :
    FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // The downstream collector receives null if the key is absent.
        collector.emit(value[SMART_WATERING_WIDGET_START_TIME])
    }
}
