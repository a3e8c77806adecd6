package com.brasaren.smartwater.base.extensions

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

/**
 * Wrapper around FLOW Collector<T> to also transform each emitted FLOW into our data object
 */
class FloLinkedAccountIdCollector<T>(
    private val collector: FlowCollector<String?>
) : FlowCollector<Preferences> {
    /**
     * One emission per Preferences snapshot, even if the account id is unchanged; null when
     * absent.
     */
    override suspend fun emit(value: Preferences) = collector.emit(value[FLO_LINKED_ACCOUNT_ID])
}
