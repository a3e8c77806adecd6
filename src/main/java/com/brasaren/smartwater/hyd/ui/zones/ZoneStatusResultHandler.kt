/*
 * Reacts to the network result of switching a zone on or off from the zone fragment, where
 * isChecked is the requested state. On success it sets the switch row's subtitle to match that
 * state and enables the manual-run and test buttons only when the zone is on. Loading shows the
 * progress bar, and error hides it.
 */
package com.brasaren.smartwater.hyd.ui.zones

import android.view.View
import com.brasaren.smartwater.R
import com.brasaren.smartwater.base.data.NetworkResult
import com.brasaren.smartwater.base.databinding.LayoutInfoItemSwitchBinding
import timber.log.Timber

class ZoneStatusResultHandler(private val fragment: LyhZoneFragment, private val layout: LayoutInfoItemSwitchBinding, private val isChecked: Boolean) : (NetworkResult<Void>) -> Unit {
    override fun invoke(response: NetworkResult<Void>) {
        when (response) {
            is NetworkResult.Success -> {
                fragment.binding.progressBar.visibility = View.GONE
                layout.tvSubTitle.text =
                    if (isChecked) {
                        fragment.getString(R.string.zone_list_status_checked)
                    } else {
                        fragment.getString(R.string.zone_list_status_unchecked)
                    }
                // For example, when isChecked is false, both buttons are disabled and the
                // unchecked status text is shown.
                fragment.binding.buttonManualRun.isEnabled = isChecked
                fragment.binding.buttonTestZone.isEnabled = isChecked
            }
            is NetworkResult.Loading -> {
                Timber.d("Loading: Update Zone Status to $isChecked")
                fragment.binding.progressBar.visibility = View.VISIBLE
            }
            is NetworkResult.Error -> {
                // On error, the subtitle and the buttons keep their previous values, and only the
                // progress bar is reset.
                Timber.d("Error: Update Zone Status to $isChecked")
                fragment.binding.progressBar.visibility = View.GONE
            }
        }
    }
}
