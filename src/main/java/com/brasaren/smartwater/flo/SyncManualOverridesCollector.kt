/*
 * Reports a manual-overrides sync result through the view model's shared loading flag and error
 * message: success clears the message, an error logs and publishes it, and Loading is only logged.
 */
package com.brasaren.smartwater.flo

import com.brasaren.smartwater.base.data.NetworkResult
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class SyncManualOverridesCollector(private val viewModel: FloViewModel) : FlowCollector<NetworkResult<Unit>> {
    override suspend fun emit(value: NetworkResult<Unit>) {
        val isLoading = value is NetworkResult.Loading
        // Any non-Loading emission clears the flag, so loading ends on both success and error.
        viewModel._isLoading.value = isLoading

        when (value) {
            is NetworkResult.Success -> {
                viewModel._errorMessage.value = null
            }
            is NetworkResult.Loading -> Timber.d("Syncing Manual Overrides - Loading")
            is NetworkResult.Error -> {
                Timber.e("syncManualOverrides():: ${value.errorMessage}")
                viewModel._errorMessage.value = value.errorMessage
            }
            else -> Unit
        }
    }
}
