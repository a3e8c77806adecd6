/*
 * A stateless collector that only logs each network result of a Flo location update and changes no
 * state. All three branches log at error level, including Loading and Success, and any other
 * result is ignored.
 */
package com.brasaren.smartwater.ui.provisioning.flo

import com.brasaren.smartwater.base.data.NetworkResult
import com.brasaren.smartwater.base.data.model.flo.FloLocationResponse

import kotlinx.coroutines.flow.FlowCollector

import timber.log.Timber

internal object FloLocationLogger : FlowCollector<NetworkResult<FloLocationResponse>> {
    override suspend fun emit(result: NetworkResult<FloLocationResponse>) {
        if (result is NetworkResult.Error) {
            Timber.e("updateFloLocation():: error: $result")
        } else if (result is NetworkResult.Loading) {
            Timber.e("updateFloLocation():: Loading: $result")
        } else if (result is NetworkResult.Success) {
            Timber.e("updateFloLocation():: Success: $result")
        }
    }
}
