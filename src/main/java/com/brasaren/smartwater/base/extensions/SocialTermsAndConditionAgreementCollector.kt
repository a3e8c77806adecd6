/*
 * Emits the SOCIAL_TERMS_AND_CONDITION_ACCEPTED entry of each Preferences snapshot through the
 * wrapped collector.
 */
package com.brasaren.smartwater.base.extensions

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class SocialTermsAndConditionAgreementCollector<T>(private val collector: FlowCollector<Any?>) :
    FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // Null is forwarded when nothing has been stored under this key.
        collector.emit(value[SOCIAL_TERMS_AND_CONDITION_ACCEPTED])
    }
}
