/*
 * Reduces each incoming Preferences snapshot to its SOCIAL_LOGIN entry and emits that to the
 * wrapped collector, or null when it is missing.
 */
package com.brasaren.smartwater.base.extensions

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class SocialLoginUserCollector<T>(
    private val collector: FlowCollector<T>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) = collector.emit((value as Preferences)[SOCIAL_LOGIN] as T)
}
