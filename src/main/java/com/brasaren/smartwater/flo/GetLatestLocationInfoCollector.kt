/*
 * Stores the latest location from a location result in the view model and drives the shared
 * loading flag, which is set for Loading and cleared for every other emission; errors are only
 * logged.
 */
package com.brasaren.smartwater.flo

import com.brasaren.smartwater.base.data.NetworkResult
import com.brasaren.smartwater.base.data.model.flo.FloLocationResponse
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class GetLatestLocationInfoCollector(private val viewModel: FloViewModel) : FlowCollector<NetworkResult<FloLocationResponse>> {
    override suspend fun emit(value: NetworkResult<FloLocationResponse>) {
        val isLoading = value is NetworkResult.Loading
        viewModel._isLoading.value = isLoading

        when (value) {
            is NetworkResult.Success -> {
                // A success with null data leaves the previous location in place.
                value.data?.let { location ->
                    viewModel._location.value = location
                }
            }
            is NetworkResult.Error -> {
                if (!isLoading) Timber.e("****** Error getting current location data ****** ${value.errorMessage}")
            }
            else -> Unit
        }
    }
}
