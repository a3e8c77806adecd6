/*
 * Drives the view model's location status from the result of a Flo home traits update. It writes
 * the same _updateFLOLocation state as the location collectors, so whichever update emits last
 * decides the status.
 */
package com.brasaren.smartwater.ui.provisioning.flo

import com.brasaren.smartwater.base.data.NetworkResult
import com.brasaren.smartwater.base.data.model.flo.FloLocationResponse
import com.brasaren.smartwater.ui.provisioning.flo.FloProvisioningViewModel.LocationStatus

import kotlinx.coroutines.flow.FlowCollector

import timber.log.Timber

internal class UpdateFloHomeTraitsCollector(private val viewModel: FloProvisioningViewModel) :
    FlowCollector<NetworkResult<FloLocationResponse>> {
    override suspend fun emit(result: NetworkResult<FloLocationResponse>) {
        if (result is NetworkResult.Error) {
            Timber.e("updateFloHomeTraits():: error: $result")
            // Only errors are logged here. Loading and Success change the status without logging.
            viewModel._updateFLOLocation.value = LocationStatus.ERROR
        } else if (result is NetworkResult.Loading) {
            viewModel._updateFLOLocation.value = LocationStatus.LOADING
        } else if (result is NetworkResult.Success) {
            viewModel._updateFLOLocation.value =
                LocationStatus.SUCCESS
        }
    }
}
