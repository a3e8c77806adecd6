/*
 * Sends a main water line update for one device and publishes the outcome on the view model. The
 * repository call runs on the IO dispatcher, and the result is then handled back on the caller's
 * context. A success sets the water line update event with the device id, and an error sets the
 * error event with a water line error item.
 */
package com.brasaren.smartwater.ui.home

import com.brasaren.smartwater.base.data.Result
import com.brasaren.smartwater.base.data.model.flo.WaterLineErrorItem
import com.brasaren.smartwater.base.data.remote.MainWaterLineRequest
import com.brasaren.smartwater.base.utils.EventHandler

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import timber.log.Timber

class UpdateMainWaterLineTask(
    private val request: MainWaterLineRequest,
    private val wholeWaterDeviceId: String,
    private val viewModel: HomeViewModel
    ) {
        suspend fun run() {
            when (val result = withContext(Dispatchers.IO) {
                UpdateMainWaterLineResult(viewModel, wholeWaterDeviceId, request).invoke()
            }) {
                is Result.Success -> {
                    Timber.d("updateMainWaterLine():: Success sending: ${request.valve.target} to ${wholeWaterDeviceId}")
                    viewModel._waterLineUpdateCall.value = EventHandler(wholeWaterDeviceId)
                }
                is Result.Error -> {
                    Timber.e("updateMainWaterLine():: Error sending: ${request.valve.target} to ${wholeWaterDeviceId}")
                    viewModel._error.value = EventHandler(
                        WaterLineErrorItem(
                            wholeWaterDeviceId,
                            "inTransitionError",
                            request.valve.target ?: ""
                        )
                    )
                }
                else -> {}
            }
        }
    }
