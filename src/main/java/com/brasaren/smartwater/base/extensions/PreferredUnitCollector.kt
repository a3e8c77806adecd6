/*
 * Maps each Preferences snapshot to its PREFERRED_UNITS entry before handing it to the wrapped
 * collector; an absent key forwards null.
 */
package com.brasaren.smartwater.base.extensions

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class PreferredUnitCollector<T>(
    private val collector: FlowCollector<T>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) = collector.emit((value as Preferences)[PREFERRED_UNITS] as T)
}
