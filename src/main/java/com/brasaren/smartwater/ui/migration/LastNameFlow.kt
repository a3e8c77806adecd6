package com.brasaren.smartwater.ui.migration

import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Maps each stored preferences snapshot to the saved last name.
class LastNameFlow(private val upstream: Flow<Preferences>): Flow<String?> {
    /**
     * Each collect subscribes upstream anew; a snapshot without LAST_NAME emits null rather than
     * being skipped.
     */
    override suspend fun collect(collector: FlowCollector<String?>) {
        upstream.collect {
            LastNameCollector(collector).apply {
                emit(it)
            }
        }
    }
}
