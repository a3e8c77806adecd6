/*
 * Forwards each preferences snapshot downstream as its stored email, or null when none is set.
 */
package com.brasaren.smartwater.ui.register

import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.flow.FlowCollector

class ResendEmailFlowCollector<T>(private val collector: FlowCollector<String?>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A value that is not Preferences throws ClassCastException.
        val prefs = value as Preferences
        collector.emit(prefs[EMAIL])
    }
}
