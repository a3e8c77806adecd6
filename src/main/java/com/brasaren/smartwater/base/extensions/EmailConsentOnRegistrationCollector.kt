package com.brasaren.smartwater.base.extensions

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

/**
 *  Wrapper around FLOW Collector<T> that emits the stored marketing update consent, or null if none is stored
 */
class EmailConsentOnRegistrationCollector<T>(
    private val collector: FlowCollector<Boolean?>
) : FlowCollector<Preferences> {
    /**
     * Emits once for every Preferences snapshot, so identical consent values can repeat.
     */
    override suspend fun emit(value: Preferences) = collector.emit(value[MARKETING_UPDATE_CONSENT])
}
