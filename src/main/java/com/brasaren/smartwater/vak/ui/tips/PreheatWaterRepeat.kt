/*
 * Refreshes the preheat-water tip through updatePreheatWater each time the receiver's lifecycle
 * reaches RESUMED, and cancels it when the state drops below.
 */
package com.brasaren.smartwater.vak.ui.tips

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.brasaren.smartwater.vak.databinding.FragmentTipPreheatWaterBinding

internal suspend fun TipDetailFragment.preheatWaterRepeat(binding: FragmentTipPreheatWaterBinding) {
    repeatOnLifecycle(Lifecycle.State.RESUMED) {
        updatePreheatWater(binding)
    }
}
