/*
 * Forwards each preferences snapshot downstream as its EMAIL value, or null when that key is
 * absent.
 */
package com.brasaren.smartwater.ui.register

import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.flow.FlowCollector

class EmailMapCollector<T>(private val downstream: FlowCollector<String?>) :
    FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        val email = value[EMAIL]
        downstream.emit(email)
    }
}
