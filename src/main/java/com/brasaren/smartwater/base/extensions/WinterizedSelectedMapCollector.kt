package com.brasaren.smartwater.base.extensions

import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each [Preferences] snapshot to its winterize selection value and passes it on, null included.
 */
class WinterizedSelectedMapCollector<T>(private val downstream: FlowCollector<T>) : FlowCollector<Preferences> {
    override suspend fun emit(preferences: Preferences) {
        val value = preferences[WINTERIZE_SELECTED_VALUE]
        // Type erasure makes this cast unchecked, so a missing key reaches downstream as null; T
        // must be nullable.
        @Suppress("UNCHECKED_CAST")
        downstream.emit(value as T)
    }
}
