/*
 * Exposes the stored email as a flow, reading the EMAIL entry from every preferences snapshot the
 * source emits.
 */
package com.brasaren.smartwater.ui.register

import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class EmailFlow(private val source: Flow<Preferences>) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        source.collect(EmailMapCollector<Preferences>(collector))
    }
}
