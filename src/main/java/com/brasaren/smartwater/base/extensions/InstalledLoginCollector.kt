/*
 * Narrows each emitted Preferences snapshot to its IS_INSTALLED_LOGIN value and passes that
 * downstream, or null when the entry is absent.
 */
package com.brasaren.smartwater.base.extensions

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class InstalledLoginCollector<T>(
    private val collector: FlowCollector<T>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) = collector.emit((value as Preferences)[IS_INSTALLED_LOGIN] as T)
}
