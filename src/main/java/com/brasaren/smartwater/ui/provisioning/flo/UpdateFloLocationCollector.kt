/*
 * Forwards every result of a Flo location update to the view model's handleFloLocationResult,
 * tagged as an UPDATE request. All status handling for these results happens in the view model.
 */
package com.brasaren.smartwater.ui.provisioning.flo

import com.brasaren.smartwater.base.data.NetworkResult
import com.brasaren.smartwater.base.data.model.flo.FloLocationResponse
import com.brasaren.smartwater.ui.provisioning.flo.FloProvisioningViewModel.LocationRequest

import kotlinx.coroutines.flow.FlowCollector

internal class UpdateFloLocationCollector(private val viewModel: FloProvisioningViewModel) :
    FlowCollector<NetworkResult<FloLocationResponse>> {
    override suspend fun emit(result: NetworkResult<FloLocationResponse>) {
        // The LocationRequest tag goes with each result so the shared handler knows which request
        // produced it.
        viewModel.handleFloLocationResult(LocationRequest.UPDATE, result)
    }
}
