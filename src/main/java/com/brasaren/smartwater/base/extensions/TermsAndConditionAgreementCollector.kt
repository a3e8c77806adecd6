/*
 * Forwards only the TERMS_AND_CONDITION_KEY value of each Preferences snapshot to the wrapped
 * collector.
 */
package com.brasaren.smartwater.base.extensions

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class TermsAndConditionAgreementCollector<T>(
    private val collector: FlowCollector<T>,
) : FlowCollector<T> {
    /**
     * Input that is not Preferences throws ClassCastException here, and nothing reaches the
     * wrapped collector.
     */
    override suspend fun emit(value: T) =
        collector.emit((value as Preferences)[TERMS_AND_CONDITION_KEY] as T)
}
