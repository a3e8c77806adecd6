/*
 * Forwards each preferences snapshot downstream as only its LAST_NAME value, one emission per
 * snapshot.
 */
package com.brasaren.smartwater.ui.login

import androidx.datastore.preferences.core.Preferences
import com.brasaren.smartwater.ui.register.LAST_NAME
import kotlinx.coroutines.flow.FlowCollector

class LastNameCollector(private val collector: FlowCollector<String?>) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // A missing key is emitted as null.
        collector.emit(value[LAST_NAME])
    }
}
