/*
 * Shows the water on/off example phrase from TURN_WATER_STEP_ONE, indexed by deviceTypeIndex
 * wrapped to the array size, each time the fragment reaches RESUMED.
 */
package com.brasaren.smartwater.vak.ui.tips

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

import com.brasaren.smartwater.vak.databinding.FragmentTipWaterOnOffBinding

internal suspend fun TipDetailFragment.runOnOffLayout(binding: FragmentTipWaterOnOffBinding) {
    repeatOnLifecycle(Lifecycle.State.RESUMED) {
        binding.textSwitcher.setText(TURN_WATER_STEP_ONE[deviceTypeIndex % TURN_WATER_STEP_ONE.size])
    }
}
