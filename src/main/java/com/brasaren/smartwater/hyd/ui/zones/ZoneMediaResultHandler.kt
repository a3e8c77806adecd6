/*
 * Reacts to the network result of creating zone media for the zone fragment. On success it hides
 * the progress bar and logs an analytics event, and on error it hides the bar and shows a snackbar
 * with the error message. Any other state is only written to the debug log.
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

class ZoneMediaResultHandler(private val fragment: LyhZoneFragment, private val data: ZoneImageData) : (NetworkResult<CreateZoneMediaResponse>) -> Unit {
    override fun invoke(response: NetworkResult<CreateZoneMediaResponse>) {
        when (response) {
            is NetworkResult.Success -> {
                fragment.binding.progressBar.visibility = View.GONE
                val event =
                    if (data.isTaken) {
                        FirebaseTrackerEvent.ZONE_PHOTO_TAKEN
                    } else {
                        FirebaseTrackerEvent.ZONE_PHOTO_SELECTED
                    }
                // Each success creates a new tracker and tags the event with device_type set to
                // HYD.
                FirebaseTracker().trackEvent(event, Bundle().apply { putString("device_type", "HYD") })
            }
            is NetworkResult.Error -> {
                fragment.binding.progressBar.visibility = View.GONE
                fragment.defaultSnackbar("Error: ${response.errorMessage}", fragment.requireView())
            }
            else -> {
                // Other states, such as Loading, leave the progress bar untouched.
                Timber.d(response.toString())
            }
        }
    }
}
