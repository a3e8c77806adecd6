/*
 * Copies each device status emitted by the flow into the view model's status holder, replacing the
 * previous one.
 */
package com.brasaren.smartwater.flo

import com.brasaren.smartwater.base.data.model.flo.FloDeviceStatus
import kotlinx.coroutines.flow.FlowCollector

class FirestoreStatusCollector(private val viewModel: FloViewModel) : FlowCollector<FloDeviceStatus> {
    override suspend fun emit(value: FloDeviceStatus) {
        viewModel._deviceStatus.value = value
    }
}
