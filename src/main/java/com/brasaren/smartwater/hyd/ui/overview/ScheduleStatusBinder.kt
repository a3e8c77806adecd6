/*
 * Requests the schedule summary for the current device and reacts to each emitted NetworkResult
 * while the fragment's view lifecycle is active. On success it saves the next run's name on the
 * fragment, updates the details ViewModel and shows the status card only when watering is
 * disabled; loading is only logged, and errors are logged and reported to tracking.
 */
package com.brasaren.smartwater.hyd.ui.overview

import android.os.Bundle
import android.view.View

import com.brasaren.smartwater.base.data.NetworkResult
import com.brasaren.smartwater.tracking.FirebaseTracker

import timber.log.Timber

/**
 * Observes the device schedule summary and toggles the schedule status card accordingly.
 */
internal class ScheduleStatusBinder(private val overview: OverviewFragment) {

    suspend fun bind() {
        overview.deviceDetailsOverviewViewModel.getScheduleSummary(overview.hydViewModel.deviceId.value.toString())
            .observe(overview.viewLifecycleOwner) { result ->
                when (result) {
                    is NetworkResult.Success -> {
                        overview.nextScheduleName = result.data?.runSummary?.nextRun?.name
                        overview.deviceDetailsOverviewViewModel.updateScheduleSummary(result.data)
                        // A null summary or null flag counts as false, so true shows the card
                        // while false or null hides it.
                        overview.binding.cardScheduleStatus.visibility =
                            if (result.data?.runSummary?.wateringDisabled ?: false) View.VISIBLE else View.GONE
                    }
                    is NetworkResult.Loading -> {
                        Timber.d("Loading: getScheduleSummary")
                    }
                    is NetworkResult.Error -> {
                        Timber.e("Error: getScheduleSummary %s", result.errorMessage)
                        val tracker = FirebaseTracker()
                        // Every error emission creates a fresh tracker and tags the event with
                        // device type HYD.
                        tracker.trackError(
                            "Error in getting schedule summary: ${result.errorMessage}",
                            Bundle().apply {
                                putString("device_type", "HYD")
                            }
                        )
                    }

                }
            }
    }
}
