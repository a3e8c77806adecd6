/*
 * Forwards each preferences snapshot downstream as only its FIRST_NAME value, one emission per
 * snapshot.
 */
package com.brasaren.smartwater.ui.login

import androidx.datastore.preferences.core.Preferences
import com.brasaren.smartwater.ui.register.FIRST_NAME
import kotlinx.coroutines.flow.FlowCollector

class FirstNameCollector(private val collector: FlowCollector<String?>) :
    FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // A missing key is emitted as null, not an error.
        collector.emit(value[FIRST_NAME])
    }
}
