/*
 * Applies the preheat tip once per call, without waiting on the lifecycle. The parity of
 * deviceTypeIndex hides or shows step 3 and its illustration, and the same index, wrapped by array
 * size, picks the preheat and confirmation texts.
 */
package com.brasaren.smartwater.vak.ui.tips

import android.view.View

import com.brasaren.smartwater.vak.databinding.FragmentTipPreheatWaterBinding

internal suspend fun TipDetailFragment.updatePreheatWater(binding: FragmentTipPreheatWaterBinding) {
    // Odd indices show the three views that the even branch hides, so either branch leaves all
    // three set.
    if (deviceTypeIndex % 2 == 0) {
        binding.tvStep3.visibility = View.GONE
        binding.tvNotSetUp.visibility = View.GONE
        binding.ivActivateIllustration.visibility = View.GONE
    } else {
        binding.tvStep3.visibility = View.VISIBLE
        binding.tvNotSetUp.visibility = View.VISIBLE
        binding.ivActivateIllustration.visibility = View.VISIBLE
    }
    binding.tsPreheatExample.setText(PREHEAT_WATER_STEP_ONE[deviceTypeIndex % PREHEAT_WATER_STEP_ONE.size])
    binding.tsAssistantWillConfirm.setText(PREHEAT_WATER_STEP_TWO[deviceTypeIndex % PREHEAT_WATER_STEP_TWO.size])
}
