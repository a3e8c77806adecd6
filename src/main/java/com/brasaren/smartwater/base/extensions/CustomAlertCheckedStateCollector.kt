/*
 * Forwards the custom alert enabled flag stored in each Preferences snapshot to the wrapped
 * collector, or null when the key is unset.
 */
package com.brasaren.smartwater.base.extensions

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class CustomAlertCheckedStateCollector<T>(
    private val collector: FlowCollector<Boolean?>
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) = collector.emit(value[SWD_CUSTOM_ALERT_ENABLED])
}
