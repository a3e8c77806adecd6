/*
 * Passes each preferences snapshot downstream as only its FIRST_NAME value, which is null when
 * that key is unset.
 */
package com.brasaren.smartwater.ui.migration

import androidx.datastore.preferences.core.Preferences

import com.brasaren.smartwater.ui.register.FIRST_NAME

import kotlinx.coroutines.flow.FlowCollector

class FirstNameCollector(private val collector: FlowCollector<String?>): FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        collector.emit(value[FIRST_NAME])
    }
}
