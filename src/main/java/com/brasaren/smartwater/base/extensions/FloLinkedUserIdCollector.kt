package com.brasaren.smartwater.base.extensions

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

/**
 * Wrapper around FLOW Collector<T> to also transform each emitted FLOW into our data object
 */
class FloLinkedUserIdCollector<T>(
    private val collector: FlowCollector<String?>
) : FlowCollector<Preferences> {
    /**
     * Re-emits the same user id whenever any other preference changes.
     */
    override suspend fun emit(value: Preferences) = collector.emit(value[FLO_LINKED_USER_ID])
}
