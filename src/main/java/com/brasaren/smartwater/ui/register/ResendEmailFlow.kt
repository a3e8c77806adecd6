package com.brasaren.smartwater.ui.register

import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Maps the stored preferences to the saved registration email.
class ResendEmailFlow(private val upstream: Flow<Preferences>) : Flow<String?> {
    /**
     * Emits one value per upstream preferences emission: the stored email, or null when none is
     * saved.
     */
    override suspend fun collect(collector: FlowCollector<String?>) {
        upstream.collect(ResendEmailFlowCollector(collector))
    }
}
