/*
 * Acts as the collector for the agree-to-terms request and turns each Loading, Success or Error
 * result into a debug log line, keeping no state.
 */
package com.brasaren.smartwater.ui

import com.brasaren.smartwater.base.data.NetworkResult

import kotlinx.coroutines.flow.FlowCollector

import timber.log.Timber

object AgreedTermsCollector : FlowCollector<NetworkResult<Void>> {
    override suspend fun emit(networkResult: NetworkResult<Void>) {
        when (networkResult) {
            is NetworkResult.Success -> {
                Timber.d("Success: agreed to terms and conditions.")
            }
            is NetworkResult.Loading -> {
                Timber.d("Loading: agreeing to terms and conditions.")
            }
            is NetworkResult.Error -> {
                // Only the fact of failure is logged; the error's details are not.
                Timber.d("Failed: agree to terms and conditions.")
            }
        }
    }
}
