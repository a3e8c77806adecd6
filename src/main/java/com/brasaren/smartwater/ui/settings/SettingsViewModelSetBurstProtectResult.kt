/*
 * Extension that packs a burst-protection on/off flag and a location id into a
 * BurstProtectRequest, then sends it through the view model's repository and returns the Result as
 * is.
 */
package com.brasaren.smartwater.ui.settings

import com.brasaren.smartwater.base.data.Result
import com.brasaren.smartwater.base.data.model.BurstProtectRequest
import com.brasaren.smartwater.base.data.model.BurstProtectResponse

internal suspend fun SettingsViewModel.setBurstProtectResult(
    value: Boolean,
    locationId: String
): Result<BurstProtectResponse> =
    repository.setBurstProtect(BurstProtectRequest(value, locationId))
