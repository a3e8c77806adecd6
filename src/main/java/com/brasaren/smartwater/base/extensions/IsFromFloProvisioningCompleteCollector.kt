/*
 * Passes just the NEW_FLO_DEVICE_NICKNAME value of each Preferences snapshot to the wrapped
 * collector; a missing entry arrives there as null.
 */
package com.brasaren.smartwater.base.extensions

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class IsFromFloProvisioningCompleteCollector<T>(
    private val collector: FlowCollector<T>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) = collector.emit((value as Preferences)[NEW_FLO_DEVICE_NICKNAME] as T)
}
