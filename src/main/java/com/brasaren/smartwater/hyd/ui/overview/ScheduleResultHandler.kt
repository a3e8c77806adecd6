/*
 * Applies a schedule lookup result to the overview fragment's mini player: Success sets the shown
 * name, fragment state and view model, Loading only logs, and Error shows a generic label and
 * reports the failure.
 */
package com.brasaren.smartwater.hyd.ui.overview

import android.os.Bundle
import com.brasaren.smartwater.base.data.NetworkResult
import com.brasaren.smartwater.base.data.model.hyd.IrrigationSchedule
import com.brasaren.smartwater.hyd.R
import com.brasaren.smartwater.tracking.FirebaseTracker
import timber.log.Timber

@Suppress("FunctionName", "MissingJvmstatic")
internal class ScheduleResultHandler(
    private val fragment: OverviewFragment,
    private val scheduleId: String
) : ((NetworkResult<IrrigationSchedule>) -> Unit) {

    override fun invoke(scheduleResult: NetworkResult<IrrigationSchedule>) {
        with(fragment) {
            when (scheduleResult) {
                is NetworkResult.Success -> {
                    // A success with null data or a null name leaves the label,
                    // currentScheduleName and the saved name unchanged.
                    scheduleResult.data?.name?.let {
                        binding.layoutMiniPlayer.tvName.text = it
                        currentScheduleName = it
                        hydViewModel.saveRunningScheduleName(it)
                    }
                }

                is NetworkResult.Loading -> {
                    Timber.d("Loading: getScheduleName")
                }

                is NetworkResult.Error -> {
                    Timber.e("Error: getScheduleName")
                    // The fallback label comes from the base module's R, not this module's.
                    binding.layoutMiniPlayer.tvName.text = getString(com.brasaren.smartwater.R.string.schedule)
                    // The report carries scheduleId and the error message, tagged device_type HYD;
                    // a new tracker is made for each error.
                    FirebaseTracker().trackError(
                        "Error in getting schedule $scheduleId: ${scheduleResult.errorMessage}", Bundle().apply {
                            putString("device_type", "HYD")
                        }
                    )
                }
            }
        }
    }
}
