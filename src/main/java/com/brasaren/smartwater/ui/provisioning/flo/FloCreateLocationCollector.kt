/*
 * Adapts a flow of Flo location results to the view model. Each emitted result, including loading
 * and error states, goes to handleFloLocationResult tagged as a CREATE request.
 */
package com.brasaren.smartwater.ui.provisioning.flo

import com.brasaren.smartwater.base.data.NetworkResult
import com.brasaren.smartwater.base.data.model.flo.FloLocationResponse
import kotlinx.coroutines.flow.FlowCollector

class FloCreateLocationCollector(private val viewModel: FloProvisioningViewModel) :
    FlowCollector<NetworkResult<FloLocationResponse>> {
    override suspend fun emit(value: NetworkResult<FloLocationResponse>) {
        viewModel.handleFloLocationResult(
            FloProvisioningViewModel.LocationRequest.CREATE,
            value
        )
    }
}
