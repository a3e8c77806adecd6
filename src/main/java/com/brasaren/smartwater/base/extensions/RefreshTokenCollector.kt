/*
 * Passes the REFRESH_TOKEN entry of every Preferences snapshot on to the wrapped collector.
 */
package com.brasaren.smartwater.base.extensions

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class RefreshTokenCollector<T>(private val collector: FlowCollector<Any?>) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // An unset key reaches the collector as null.
        collector.emit(value[REFRESH_TOKEN])
    }
}
