/*
 * Handles the result of deleting or updating an auto-shutoff rule: the auto-shutoff loading flag
 * tracks Loading, a success of any payload type calls getActionRules to request the rules again,
 * and an error is only logged.
 */
package com.brasaren.smartwater.flo

import com.brasaren.smartwater.base.data.NetworkResult
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class TurnOnOffAutoShutoffCollector(private val viewModel: FloViewModel) : FlowCollector<NetworkResult<*>> {

    override suspend fun emit(value: NetworkResult<*>) {
        val isLoading = value is NetworkResult.Loading
        viewModel._isAutoShutoffLoading.value = isLoading

        when (value) {
            is NetworkResult.Success<*> -> {
                Timber.d("turnOnOffAutoShutoff():: Success: ${value.data}")
                viewModel.getActionRules()
            }
            is NetworkResult.Error -> if (!isLoading) { Timber.e("turnOnOffAutoShutoff():: Error: ${value.errorMessage}") }
            else -> Unit
        }
    }
}
