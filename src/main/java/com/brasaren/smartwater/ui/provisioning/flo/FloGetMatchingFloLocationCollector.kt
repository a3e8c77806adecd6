/*
 * Looks for an existing Flo location that matches the view model's currentMOENLocation. A match
 * triggers getFloLocation with its id; no match sets PENDING on _fetchFloLocation.
 */
package com.brasaren.smartwater.ui.provisioning.flo

import com.brasaren.smartwater.base.data.NetworkResult
import com.brasaren.smartwater.base.data.model.flo.FloLocationsResponse
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class FloGetMatchingFloLocationCollector(private val viewModel: FloProvisioningViewModel) :
    FlowCollector<NetworkResult<FloLocationsResponse>> {
    override suspend fun emit(result: NetworkResult<FloLocationsResponse>) {
        when (result) {
            is NetworkResult.Success -> {
                // Picks the first item whose nickname and postalCode are both non-empty and equal
                // currentMOENLocation's nickname and zipCode. For example, zip 12345 with nickname
                // Home matches an item 12345/Home but not 12345/Cabin. Null data, null items or a
                // null currentMOENLocation give no match.
                val existingLocation = result.data?.items
                    ?.firstOrNull {
                        !it.nickname.isNullOrEmpty()
                                && !it.postalCode.isNullOrEmpty()
                                && it.postalCode == viewModel.currentMOENLocation?.zipCode
                                && it.nickname == viewModel.currentMOENLocation?.nickname
                    }

                // A match whose id is null or empty is handled the same as no match, ending in
                // PENDING.
                if (!existingLocation?.id.isNullOrEmpty()) {
                    Timber.d("getExistingFloLocations():: Matching found: ${existingLocation?.id}")
                    viewModel.getFloLocation(existingLocation?.id ?: "")
                } else {
                    Timber.d("getExistingFloLocations():: (pending)")
                    viewModel._fetchFloLocation.value = FloProvisioningViewModel.LocationStatus.PENDING
                }
            }

            is NetworkResult.Loading -> {
                Timber.d("getMatchingFloLocation():: (loading)")
                viewModel._fetchFloLocation.value = FloProvisioningViewModel.LocationStatus.LOADING
            }

            is NetworkResult.Error -> {
                Timber.e("getMatchingFloLocation():: (error)")
                viewModel.currentFloLocation = null
                viewModel._fetchFloLocation.value = FloProvisioningViewModel.LocationStatus.ERROR
            }
        }
    }

}
