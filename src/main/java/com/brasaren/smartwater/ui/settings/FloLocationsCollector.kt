/*
 * Mirrors a stream of Flo location results into the view model. The loading flag is updated on
 * every emission, a success replaces the location list, and an error empties it.
 */
package com.brasaren.smartwater.ui.settings

import com.brasaren.smartwater.base.data.NetworkResult
import com.brasaren.smartwater.base.data.model.flo.FloLocationsResponse

import kotlinx.coroutines.flow.FlowCollector

internal class FloLocationsCollector(
    private val model: SettingsViewModel
) : FlowCollector<NetworkResult<FloLocationsResponse>> {
    override suspend fun emit(fLocationsResult: NetworkResult<FloLocationsResponse>) {
        val isLoading = fLocationsResult is NetworkResult.Loading
        model._floLoading.value = isLoading
        when (fLocationsResult) {
            is NetworkResult.Success -> {
                // A success with null data still yields an empty list rather than null.
                model._floLocations.value = fLocationsResult.data?.items ?: emptyList()
            }

            is NetworkResult.Error -> {
                if (!isLoading) {
                    model._floLocations.value = emptyList()
                }
            }

            else -> Unit
        }
    }
}
