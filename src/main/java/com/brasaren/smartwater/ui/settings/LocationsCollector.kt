/*
 * Mirrors a stream of location results into the view model. _loading tracks whether the latest
 * emission is Loading, and only Success or Error touch the location list.
 */
package com.brasaren.smartwater.ui.settings

import com.brasaren.smartwater.base.data.NetworkResult
import com.brasaren.smartwater.base.data.model.Location

import kotlinx.coroutines.flow.FlowCollector

internal class LocationsCollector(
    private val model: SettingsViewModel
) : FlowCollector<NetworkResult<List<Location>>> {
    override suspend fun emit(locationsResult: NetworkResult<List<Location>>) {
        val isLoading = locationsResult is NetworkResult.Loading
        model._loading.value = isLoading
        when (locationsResult) {
            is NetworkResult.Success -> {
                // Null data on success becomes an empty list, the same as an error.
                model._locations.value = locationsResult.data ?: emptyList()
            }

            is NetworkResult.Error -> {
                if (!isLoading) {
                    model._locations.value = emptyList()
                }
            }

            else -> Unit
        }
    }
}
