/*
 * Handles the result of an auto-shutoff toggle request. _isLoading follows the Loading state.
 * Success re-requests action rules for viewModel.deviceId, and Error stores the message in
 * errorMsg.
 */
package com.brasaren.smartwater.ui.provisioning.flo

import com.brasaren.smartwater.base.data.NetworkResult
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class FloTurnOnOffAutoShutoffCollector(private val viewModel: FloProvisioningViewModel) :
    FlowCollector<NetworkResult<*>> {

    override suspend fun emit(value: NetworkResult<*>) {
        viewModel._isLoading.value = (value is NetworkResult.Loading)

        value.apply {
            when (this) {
                is NetworkResult.Success<*> -> {
                    Timber.d("turnOnOffAutoShutoff():: Success: ${this.data}")
                    viewModel.getActionRules(viewModel.deviceId)
                }

                is NetworkResult.Loading<*> -> {
                }

                is NetworkResult.Error -> {
                    Timber.e("turnOnOffAutoShutoff():: Error: ${this.errorMessage}")
                    viewModel.errorMsg = this.errorMessage
                }
            }
        }
    }

}
