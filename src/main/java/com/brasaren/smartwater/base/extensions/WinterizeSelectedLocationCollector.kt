/*
 * Forwards the WINTERIZE_SELECTED_LOCATION entry of every Preferences snapshot to the wrapped
 * collector; an unset entry arrives as null.
 */
package com.brasaren.smartwater.base.extensions

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class WinterizeSelectedLocationCollector<T>(
    private val collector: FlowCollector<T>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) = collector.emit((value as Preferences)[WINTERIZE_SELECTED_LOCATION] as T)
}
