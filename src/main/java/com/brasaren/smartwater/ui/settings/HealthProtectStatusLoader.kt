/*
 * Fetches a location's health-protect status on the IO dispatcher and writes the data, or null on
 * error, into one of four view-model holders picked by three flags.
 */
package com.brasaren.smartwater.ui.settings

import com.brasaren.smartwater.base.data.Result

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun SettingsViewModel.loadHealthProtectStatus(
    isFirstItem: Boolean,
    isSecondItem: Boolean,
    isThirdItem: Boolean,
    locationId: String
) {
    val response = withContext(Dispatchers.IO) {
        repository.getHealthProtect(
            locationId
        )
    }

    if (response is Result.Success) {
        // Only the first true flag counts: true, true, false picks the initial holder, and all
        // false picks _healthProtectResponse. Any other result kind changes nothing.
        if (isFirstItem) {
            _healthProtectInitialResponse.value = response.data
        } else if (isSecondItem) {
            _healthProtectSecondaryResponse.value = response.data
        } else if (isThirdItem) {
            _healthProtectThirdResponse.value = response.data
        } else {
            _healthProtectResponse.value = response.data
        }
    } else if (response is Result.Error) {
        if (isFirstItem) {
            _healthProtectInitialResponse.value = null
        } else if (isSecondItem) {
            _healthProtectSecondaryResponse.value = null
        } else if (isThirdItem) {
            _healthProtectThirdResponse.value = null
        } else {
            _healthProtectResponse.value = null
        }
    }
}
