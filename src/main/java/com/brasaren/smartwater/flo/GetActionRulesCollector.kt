/*
 * Feeds auto-shutoff action-rule results into the view model: the auto-shutoff loading flag
 * follows whether the emission is Loading, a success stores the rules, and an error is logged and
 * getActionRules is called again.
 */
package com.brasaren.smartwater.flo

import com.brasaren.smartwater.base.data.NetworkResult
import com.brasaren.smartwater.base.data.model.flo.FloActionRulesResponse
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class GetActionRulesCollector(private val viewModel: FloViewModel) : FlowCollector<NetworkResult<FloActionRulesResponse>> {
    override suspend fun emit(value: NetworkResult<FloActionRulesResponse>) {
        val isLoading = value is NetworkResult.Loading
        viewModel._isAutoShutoffLoading.value = isLoading

        when (value) {
            is NetworkResult.Success -> {
                Timber.d("getActionRules():: Success: ${value.data}")
                // Null data is stored as a response with null rules, so observers see an emptied
                // response instead of the previous rules.
                viewModel._actionRules.value = value.data ?: FloActionRulesResponse(null)
            }
            is NetworkResult.Error -> {
                if (!isLoading) {
                    Timber.e("getActionRules():: Error: ${value.errorMessage}")
                    viewModel.getActionRules()
                }
            }
            else -> Unit
        }
    }
}
