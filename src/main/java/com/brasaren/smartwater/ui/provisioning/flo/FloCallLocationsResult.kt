/*
 * Exposes the view model's moenLocationRepository location fetch as a suspend extension and
 * returns its Result unchanged.
 */
package com.brasaren.smartwater.ui.provisioning.flo

import com.brasaren.smartwater.base.data.Result
import com.brasaren.smartwater.base.data.remote.location.LocationsWrapperResponse

suspend fun FloProvisioningViewModel.callLocationsResult(): Result<LocationsWrapperResponse> {
    return moenLocationRepository.getLocationsFromService()
}
