/*
 * Collects device network results into FloProvisioningViewModel. _isLoading follows the Loading
 * state. Success clears errorMsg and stores the device in _device, while Error records the message
 * in errorMsg.
 */
package com.brasaren.smartwater.ui.provisioning.flo

import com.brasaren.smartwater.base.data.NetworkResult
import com.brasaren.smartwater.base.data.model.flo.FloDevice
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class FloGetFloDeviceCollector(private val viewModel: FloProvisioningViewModel) :
    FlowCollector<NetworkResult<FloDevice>> {
    override suspend fun emit(result: NetworkResult<FloDevice>) {
        viewModel._isLoading.value = (result is NetworkResult.Loading)

        result.apply {
            when (this) {
                is NetworkResult.Success -> {
                    // Cleared before the payload check, so a Success with null data still clears
                    // the previous error.
                    viewModel.errorMsg = ""
                    Timber.d("getFloDevice(): $data")
                    // Null data leaves the previously stored device in place.
                    data?.let { viewModel._device.value = it }
                }

                is NetworkResult.Loading -> {
                    Timber.d("getFloDevice(): loading...")
                }

                is NetworkResult.Error -> {
                    Timber.e("refreshData():: $errorMessage")
                    viewModel.errorMsg = errorMessage
                }
            }
        }
    }
}
