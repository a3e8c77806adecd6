/*
 * Maps each DataStore Preferences snapshot to the access-token string stored under ACCESS_TOKEN
 * and forwards it downstream. If the key is absent, null is forwarded.
 */
package com.brasaren.smartwater.ui.settings

import androidx.datastore.preferences.core.Preferences

import com.brasaren.smartwater.base.extensions.ACCESS_TOKEN

import kotlinx.coroutines.flow.FlowCollector

@Suppress("FunctionName", "unused")
internal class SettingsViewModelAccessTokenCollector(private val collector: FlowCollector<String?>) : FlowCollector<Preferences?> {
    override suspend fun emit(value: Preferences?) {
        // A null snapshot throws NullPointerException here, before anything reaches the downstream
        // collector.
        collector.emit(value!![ACCESS_TOKEN])
    }
}
