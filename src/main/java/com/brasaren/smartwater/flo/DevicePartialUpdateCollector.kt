/*
 * Applies each emission of a device-update flow to the view model: every emission sets the shared
 * loading flag, a success carrying a device replaces the stored device and raises the updated
 * flag, and an error lowers that flag and publishes its message.
 */
package com.brasaren.smartwater.flo

import com.brasaren.smartwater.base.data.NetworkResult
import com.brasaren.smartwater.base.data.model.flo.FloDevice
import kotlinx.coroutines.flow.FlowCollector

class DevicePartialUpdateCollector(private val viewModel: FloViewModel) : FlowCollector<NetworkResult<FloDevice>> {
    override suspend fun emit(value: NetworkResult<FloDevice>) {
        val isLoading = value is NetworkResult.Loading
        viewModel._isLoading.value = isLoading

        when (value) {
            is NetworkResult.Success -> {
                // A success with null data changes nothing but the loading flag.
                value.data?.let { device ->
                    viewModel._device.value = device
                    viewModel._deviceUpdated.value = true
                }
            }
            is NetworkResult.Error -> {
                if (!isLoading) {
                    viewModel._deviceUpdated.value = false
                    viewModel._errorMessage.value = value.errorMessage
                }
            }
            else -> Unit
        }
    }
}
