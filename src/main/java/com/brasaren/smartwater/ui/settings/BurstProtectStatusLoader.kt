/*
 * Fetches a location's burst-protect status on the IO dispatcher and writes it into one of four
 * view-model holders picked by three flags; an error writes null there instead.
 */
package com.brasaren.smartwater.ui.settings

import com.brasaren.smartwater.base.data.Result

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun SettingsViewModel.loadBurstProtectStatus(
    isFirstItem: Boolean,
    isSecondItem: Boolean,
    isThirdItem: Boolean,
    locationId: String
) {
    val response = withContext(Dispatchers.IO) {
        repository.getBurstProtect(
            locationId
        )
    }

    if (response is Result.Success) {
        // The first flag wins over the second, and the second over the third: flags false, true,
        // true pick the secondary holder, and all false pick the plain one.
        if (isFirstItem) {
            _burstProtectInitialResponse.value = response.data
        } else if (isSecondItem) {
            _burstProtectSecondaryResponse.value = response.data
        } else if (isThirdItem) {
            _burstProtectThirdResponse.value = response.data
        } else {
            _burstProtectResponse.value = response.data
        }
    } else if (response is Result.Error) {
        if (isFirstItem) {
            _burstProtectInitialResponse.value = null
        } else if (isSecondItem) {
            _burstProtectSecondaryResponse.value = null
        } else if (isThirdItem) {
            _burstProtectThirdResponse.value = null
        } else {
            _burstProtectResponse.value = null
        }
    }
}
