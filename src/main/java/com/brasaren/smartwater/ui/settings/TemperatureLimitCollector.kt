/*
 * Shows the whole-home safety temperature limit from a location in the subtitle, storing the limit
 * on the fragment before formatting it.
 */
package com.brasaren.smartwater.ui.settings

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

import com.brasaren.smartwater.base.data.model.Location
import com.brasaren.smartwater.databinding.LayoutMyHomeSettingsWholeHomeBinding

/**
 * Temperature limit subscription block
 *
 * @see LayoutMyHomeSettingsWholeHomeBinding
 * */
private class TemperatureLimitCollector(
    private val fragment: MyHomeFragment,
    private val location: Location?,
    private val layoutWholeHome: LayoutMyHomeSettingsWholeHomeBinding,
) {
    suspend fun run() {
        // The block reruns each time the fragment reaches STARTED and is cancelled when it drops
        // below that state.
        fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
            // A null location gives a starting limit of 0.0.
            fragment.temperatureLimit = location?.safetyLimitTemp ?: 0.0
            fragment.temperatureLimit = if (fragment.temperatureLimit ?: 0.0 < 27.0) {
                26.6
            } else {
                fragment.temperatureLimit
            }
            // The subtitle is only written when the stored limit is non-null.
            fragment.temperatureLimit?.let {
                layoutWholeHome.myHomeLayout.tvSubTitle.text = fragment.getTemperatureLimit(it)
            }
        }
    }
}
