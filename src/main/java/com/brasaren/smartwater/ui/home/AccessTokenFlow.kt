/*
 * Turns each preference snapshot from the source flow into its stored access token, or null when
 * the key is unset.
 */
package com.brasaren.smartwater.ui.home

import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AccessTokenFlow(private val source: Flow<Preferences>) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        source.collect(AccessTokenMapper(collector))
    }
}
