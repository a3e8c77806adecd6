/*
 * Collector adapter that forwards the selected location from each preference snapshot, null when
 * absent, to the wrapped collector.
 */
package com.brasaren.smartwater.ui.home

import androidx.datastore.preferences.core.Preferences

import com.brasaren.smartwater.base.extensions.SELECTED_LOCATION

import kotlinx.coroutines.flow.FlowCollector

class SelectedLocationMapper(private val collector: FlowCollector<String?>) : FlowCollector<Preferences> {
        override suspend fun emit(value: Preferences) {
            return collector.emit(value[SELECTED_LOCATION])
        }
    }
