/*
 * Forwards the access token from each received preference snapshot to the wrapped collector, so a
 * missing key arrives as null.
 */
package com.brasaren.smartwater.ui.home

import androidx.datastore.preferences.core.Preferences

import com.brasaren.smartwater.base.extensions.ACCESS_TOKEN

import kotlinx.coroutines.flow.FlowCollector

class AccessTokenMapper(private val collector: FlowCollector<String?>) : FlowCollector<Preferences> {
        override suspend fun emit(value: Preferences) {
            return collector.emit(value[ACCESS_TOKEN])
        }
}
