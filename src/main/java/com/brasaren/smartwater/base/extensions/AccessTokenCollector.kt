/*
 * Forwards the access token stored in each Preferences snapshot to the wrapped collector, or null
 * when the key is absent.
 */
package com.brasaren.smartwater.base.extensions

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class AccessTokenCollector<T>(
    private val collector: FlowCollector<String?>
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) = collector.emit(value[ACCESS_TOKEN])
}
