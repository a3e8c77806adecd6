/*
 * Wraps a preferences flow so that collectors receive only the stored first name, mapped through
 * FirstNameCollector.
 */
package com.brasaren.smartwater.ui.login

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FirstNameFlow(private val source: Flow<Preferences>) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        // Each collect call collects the source again.
        source.collect(FirstNameCollector(collector))
    }
}
