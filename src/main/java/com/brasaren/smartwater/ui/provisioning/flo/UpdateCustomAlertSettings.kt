/*
 * Sends a FloDevice's hardware thresholds as custom alert settings for the given whole-water
 * device. The request's progress is mirrored into the view model's _isLoading and errorMsg. When
 * hardwareThresholds is null, nothing is sent and neither state changes.
 */
package com.brasaren.smartwater.ui.provisioning.flo

import androidx.lifecycle.viewModelScope

import com.brasaren.smartwater.base.data.NetworkResult
import com.brasaren.smartwater.base.data.model.flo.FloDevice

import kotlinx.coroutines.launch

import timber.log.Timber

fun FloProvisioningViewModel.updateCustomAlertSettings(
    request: FloDevice,
    wholeWaterDeviceId: String
) {
    viewModelScope.launch {
        request.hardwareThresholds?.let {
            floRepository.updateCustomAlertSettings(
                wholeWaterDeviceId,
                it
            ).collect { result ->
                _isLoading.value = result is NetworkResult.Loading
                if (result is NetworkResult.Success) {
                    // Success resets errorMsg, so an earlier failure's message does not linger
                    // after a later success.
                    errorMsg = ""
                    Timber.d("updateCustomAlertSettings(): ${result.data}")
                } else if (result is NetworkResult.Loading) {
                    Timber.d("updateCustomAlertSettings(): loading...")
                } else if (result is NetworkResult.Error) {
                    Timber.e("updateCustomAlertSettings():: ${result.errorMessage}")
                    errorMsg = result.errorMessage
                }
            }
        }
    }
}
