/*
 * Extension that packs a health-protection on/off flag and a location id into a
 * HealthProtectRequest, then sends it through the view model's repository and returns the Result
 * as is.
 */
package com.brasaren.smartwater.ui.settings

import com.brasaren.smartwater.base.data.Result
import com.brasaren.smartwater.base.data.model.HealthProtectRequest
import com.brasaren.smartwater.base.data.model.HealthProtectResponse

internal suspend fun SettingsViewModel.setHealthProtectResult(
    value: Boolean,
    locationId: String
): Result<HealthProtectResponse> =
    repository.setHealthProtect(HealthProtectRequest(value, locationId))
