/*
 * Emits to the wrapped collector the CREATED_TIME entry of each Preferences snapshot it receives,
 * or null if that entry is unset.
 */
package com.brasaren.smartwater.base.extensions

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class TokenCreatedTimeCollector<T>(
    private val collector: FlowCollector<T>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) = collector.emit((value as Preferences)[CREATED_TIME] as T)
}
