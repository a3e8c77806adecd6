/*
 * Reloads the home screen: locations, then a refresh, then alerts and devices when online.
 */
package com.brasaren.smartwater.ui.home

import com.brasaren.smartwater.base.utils.hasInternetConnection

suspend fun HomeFragment.refreshHomeOnViewCreated() {
    // The refresh runs only after the locations flow finishes, since collect suspends until then.
    homeViewModel.getAllLocations().collect(LocationsCollector)
    homeViewModel.refresh()
    if(requireContext().hasInternetConnection()) {
        healthStatusViewModel.fetchAlertsWithDelay()
        mainViewModel.getFloDevicesByMoenApi(true)
    }
}
