/*
 * Handles the network result of the zone-media request: on success it hides the progress bar and
 * records an analytics event, on error it hides the bar and shows the message in a snackbar. Any
 * other state is only written to the debug log.
 */
package com.brasaren.smartwater.hyd.ui.zones

import android.os.Bundle
import android.view.View

import com.brasaren.smartwater.base.data.NetworkResult
import com.brasaren.smartwater.base.data.remote.hyd.CreateZoneMediaResponse
import com.brasaren.smartwater.hyd.data.model.ZoneImageData
import com.brasaren.smartwater.tracking.FirebaseTracker
import com.brasaren.smartwater.tracking.FirebaseTrackerEvent
import com.brasaren.smartwater.ui.settings.defaultSnackbar

import timber.log.Timber

internal class ZoneMediaResult(
    private val fragment: ZoneFragment,
    private val data: ZoneImageData
) : (NetworkResult<CreateZoneMediaResponse>) -> Unit {
    override fun invoke(result: NetworkResult<CreateZoneMediaResponse>) {
        // A loading state does not touch the progress bar here; it falls through to the else
        // branch and is logged.
        when (result) {
            is NetworkResult.Success -> {
                fragment.binding.progressBar.visibility = View.GONE
                // The event tells a taken photo (isTaken true) from a selected one, and carries
                // device_type HYD in its bundle.
                FirebaseTracker().trackEvent(
                    if (data.isTaken) FirebaseTrackerEvent.ZONE_PHOTO_TAKEN
                    else FirebaseTrackerEvent.ZONE_PHOTO_SELECTED,
                    Bundle().apply { putString("device_type", "HYD") }
                )
            }
            is NetworkResult.Error -> {
                fragment.binding.progressBar.visibility = View.GONE
                // requireView throws if the fragment has no view by the time the result arrives.
                fragment.defaultSnackbar("Error: ${result.errorMessage}", fragment.requireView())
            }
            else -> Timber.d(result.toString())
        }
    }

}
