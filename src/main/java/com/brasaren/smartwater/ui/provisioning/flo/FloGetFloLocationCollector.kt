/*
 * Turns single Flo location results into a LocationStatus on _fetchFloLocation, moving through
 * LOADING to SUCCESS or ERROR. Unlike the other collectors, it never touches _isLoading.
 */
package com.brasaren.smartwater.ui.provisioning.flo

import com.brasaren.smartwater.base.data.NetworkResult
import com.brasaren.smartwater.base.data.model.flo.FloLocationResponse
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class FloGetFloLocationCollector(private val viewModel: FloProvisioningViewModel) :
    FlowCollector<NetworkResult<FloLocationResponse>> {
    override suspend fun emit(result: NetworkResult<FloLocationResponse>) {
        when (result) {
            is NetworkResult.Success -> {
                Timber.d("getFloLocation():: (success): ${result.data}")

                // The payload is passed as-is, null included. It is applied before SUCCESS is set,
                // so the location update comes before the status change.
                viewModel.updateCurrentFloLocation(result.data)

                viewModel._fetchFloLocation.value = FloProvisioningViewModel.LocationStatus.SUCCESS
            }

            is NetworkResult.Loading -> {
                Timber.d("getFloLocation():: (loading)")
                viewModel._fetchFloLocation.value = FloProvisioningViewModel.LocationStatus.LOADING
            }

            is NetworkResult.Error -> {
                Timber.e("getFloLocation():: ${result.errorMessage}")
                // Drops any previously held location, so a failed fetch does not leave an old
                // location alongside ERROR.
                viewModel.currentFloLocation = null
                viewModel._fetchFloLocation.value = FloProvisioningViewModel.LocationStatus.ERROR
            }
        }
    }

}
