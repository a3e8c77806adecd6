/*
 * Captures a device id and main water line request so that invoking it forwards both to the device
 * repository, together with the view model's access token as read at call time.
 */
package com.brasaren.smartwater.ui.home

import com.google.gson.JsonObject
import com.brasaren.smartwater.base.data.Result
import com.brasaren.smartwater.base.data.remote.MainWaterLineRequest

class UpdateMainWaterLineResult(
    private val viewModel: HomeViewModel,
    private val wholeWaterDeviceId: String,
    private val request: MainWaterLineRequest
    ) {
        suspend operator fun invoke(): Result<JsonObject> {
            return viewModel.deviceRepository.updateMainWaterLine(
                wholeWaterDeviceId,
                request,
                viewModel.accessToken
            )
        }
    }
