/*
 * Logs each Flo device status from the flow and writes it to the view model's firebase status
 * holder, so the newest emission replaces the last.
 */
package com.brasaren.smartwater.ui

import com.brasaren.smartwater.base.data.model.flo.FloDeviceStatus

import kotlinx.coroutines.flow.FlowCollector

import timber.log.Timber

class FirestoreDeviceStatusCollector(private val model: MainViewModel): FlowCollector<FloDeviceStatus> {
    override suspend fun emit(value: FloDeviceStatus) {
        Timber.d("Firebase Device Status: $value")
        model._firebaseDeviceStatus.value = value
    }
}
