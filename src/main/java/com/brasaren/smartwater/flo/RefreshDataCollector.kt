/*
 * Applies a full device refresh to the view model: it tracks the shared loading flag, clears any
 * error on success, records the device's id and MAC address and stores the device, and on error
 * logs and publishes the message.
 */
package com.brasaren.smartwater.flo

import com.brasaren.smartwater.base.data.NetworkResult
import com.brasaren.smartwater.base.data.model.flo.FloDevice
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class RefreshDataCollector(private val viewModel: FloViewModel) : FlowCollector<NetworkResult<FloDevice>> {
    override suspend fun emit(value: NetworkResult<FloDevice>) {
        val isLoading = value is NetworkResult.Loading
        viewModel._isLoading.value = isLoading

        when (value) {
            is NetworkResult.Success -> {
                viewModel._errorMessage.value = null
                Timber.d("refreshData(): ${value.data}")
                value.data?.let { device ->
                    viewModel.deviceId = device.id
                    viewModel.macAddress = device.macAddress
                    viewModel._device.value = device

                    // Only valve devices get setupFirebase, and it is called after deviceId,
                    // macAddress and the device have been updated.
                    if (device.isValve()) viewModel.setupFirebase(device)
                }
            }
            is NetworkResult.Loading -> Timber.d("loading")
            is NetworkResult.Error -> {
                Timber.e("refreshData():: ${value.errorMessage}")
                viewModel._errorMessage.value = value.errorMessage
            }
            else -> Unit
        }
    }
}
