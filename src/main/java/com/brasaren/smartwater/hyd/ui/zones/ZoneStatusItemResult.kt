/*
 * Reacts to the result of setting a zone's enabled status to isChecked: loading shows the progress
 * bar, success hides it, sets the switch row's subtitle and enables the manual-run and test
 * buttons only when isChecked is true, and error hides it and logs.
 */
package com.brasaren.smartwater.hyd.ui.zones

import android.view.View

import com.brasaren.smartwater.base.data.NetworkResult
import com.brasaren.smartwater.base.databinding.LayoutInfoItemSwitchBinding
import com.brasaren.smartwater.hyd.R

import timber.log.Timber

internal class ZoneStatusItemResult(
    private val fragment: ZoneFragment,
    private val layout: LayoutInfoItemSwitchBinding,
    private val isChecked: Boolean
) : (NetworkResult<Void>) -> Unit {
    override fun invoke(result: NetworkResult<Void>) {
        // The when is used as a statement, so any state other than these three is ignored.
        when (result) {
            is NetworkResult.Loading -> {
                Timber.d("Loading: Update Zone Status to $isChecked")
                fragment.binding.progressBar.visibility = View.VISIBLE
            }
            is NetworkResult.Success -> {
                fragment.binding.progressBar.visibility = View.GONE
                // The subtitle follows the requested value, since a Void success has no body to
                // read back.
                layout.tvSubTitle.text = if (isChecked) fragment.getString(R.string.enabled)
                else fragment.getString(R.string.disabled)
                fragment.binding.buttonManualRun.isEnabled = isChecked
                fragment.binding.buttonTestZone.isEnabled = isChecked
            }
            is NetworkResult.Error -> {
                Timber.d("Error: Update Zone Status to $isChecked")
                // On error the subtitle and the two buttons keep their previous state.
                fragment.binding.progressBar.visibility = View.GONE
            }
        }
    }

}
