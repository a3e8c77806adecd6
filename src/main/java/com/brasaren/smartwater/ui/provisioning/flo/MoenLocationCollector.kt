/*
 * Maps each network result of a MOEN location update onto the view model's location status by
 * writing directly to its backing _updateFLOLocation state. Success sets SUCCESS, Loading sets
 * LOADING and Error sets ERROR. Each instance holds the view model it was built with.
 */
package com.brasaren.smartwater.ui.provisioning.flo

import com.brasaren.smartwater.base.data.NetworkResult
import com.brasaren.smartwater.base.data.model.Location
import com.brasaren.smartwater.ui.provisioning.flo.FloProvisioningViewModel.LocationStatus

import kotlinx.coroutines.flow.FlowCollector

import timber.log.Timber

internal class MoenLocationCollector(private val viewModel: FloProvisioningViewModel) :
    FlowCollector<NetworkResult<Location?>> {
    override suspend fun emit(result: NetworkResult<Location?>) {
        // The success data may be null by its type. It is only logged, and the status still
        // becomes SUCCESS.
        if (result is NetworkResult.Success) {
            Timber.d("updateMOENLocation():: (success): ${result.data}")
            viewModel._updateFLOLocation.value =
                LocationStatus.SUCCESS
        } else if (result is NetworkResult.Loading) {
            Timber.d("updateMOENLocation():: (loading)")
            viewModel._updateFLOLocation.value = LocationStatus.LOADING
        } else if (result is NetworkResult.Error) {
            Timber.e("updateMOENLocation():: ${result.errorMessage}")
            viewModel._updateFLOLocation.value = LocationStatus.ERROR
        }
    }
}
