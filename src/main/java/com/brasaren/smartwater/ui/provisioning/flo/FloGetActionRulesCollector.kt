/*
 * Collects action-rules network results into FloProvisioningViewModel state. Each emission first
 * updates _isLoading. A Success then stores the rules in _actionRules, and an Error stores the
 * message in errorMsg.
 */
package com.brasaren.smartwater.ui.provisioning.flo

import com.brasaren.smartwater.base.data.NetworkResult
import com.brasaren.smartwater.base.data.model.flo.FloActionRulesResponse
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class FloGetActionRulesCollector(private val viewModel: FloProvisioningViewModel) :
    FlowCollector<NetworkResult<FloActionRulesResponse>> {
    override suspend fun emit(result: NetworkResult<FloActionRulesResponse>) {
        // True only for Loading, so any Success or Error sets it back to false.
        viewModel._isLoading.value = (result is NetworkResult.Loading)

        result.apply {
            when (this) {
                is NetworkResult.Success -> {
                    Timber.d("getActionRules():: Success: $data")
                    // A null payload is replaced by a response built with null, so this branch
                    // never assigns null to _actionRules.
                    viewModel._actionRules.value =
                        data ?: FloActionRulesResponse(null)
                }

                is NetworkResult.Loading -> {
                }

                is NetworkResult.Error -> {
                    Timber.e("getActionRules():: Error: $errorMessage")
                    viewModel.errorMsg = errorMessage
                }
            }
        }
    }

}
