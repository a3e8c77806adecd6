package com.brasaren.smartwater.base.extensions

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

/**
 * Wrapper around FLOW Collector<T> to also transform each emitted FLOW into our data object
 */
class FloLinkedEmailCollector<T>(
    private val collector: FlowCollector<String?>
) : FlowCollector<Preferences> {
    /**
     * Null when no email is stored; a change to any other key re-emits this value.
     */
    override suspend fun emit(value: Preferences) = collector.emit(value[FLO_LINKED_EMAIL])
}
