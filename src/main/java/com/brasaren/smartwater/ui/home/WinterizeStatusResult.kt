/*
 * Holds a location id so that invoking it fetches that location's winterize status through the
 * view model's location repository.
 */
package com.brasaren.smartwater.ui.home

import com.brasaren.smartwater.base.data.Result
import com.brasaren.smartwater.base.data.remote.GetWinterizeResponse
import com.brasaren.smartwater.base.data.repositories.LocationRepository

class WinterizeStatusResult(
    private val viewModel: HomeViewModel,
    private val locationId: String
    ) {
    suspend operator fun invoke(): Result<GetWinterizeResponse> =
        viewModel.locationRepository.getWinterizeStatus(locationId)
}
