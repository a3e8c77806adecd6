/*
 * Reads from each emitted Preferences snapshot the boolean stored under a key named by locationId
 * and forwards it, or null if absent.
 */
package com.brasaren.smartwater.base.extensions

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

class WaterSenseOnboardingCompletedCollector<T>(
    private val collector: FlowCollector<T>,
    private val locationId: String
) : FlowCollector<T> {
    /**
     * The key is rebuilt from locationId on every emit, so each location reads its own entry.
     */
    override suspend fun emit(value: T) = collector.emit(
        (value as Preferences)[booleanPreferencesKey(locationId)] as T
    )
}
