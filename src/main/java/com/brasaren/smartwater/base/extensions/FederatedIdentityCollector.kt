/*
 * Forwards the federated identity value stored in each Preferences snapshot to a collector of
 * Any?, or null when the key is absent.
 */
package com.brasaren.smartwater.base.extensions

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class FederatedIdentityCollector<T>(
    private val collector: FlowCollector<Any?>
) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) = collector.emit(value[FEDERATED_IDENTITY])
}
