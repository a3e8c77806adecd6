/*
 * On every resume, sets the specific-amount tip's example, assistant reply and description texts
 * from three arrays indexed by deviceTypeIndex.
 */
package com.brasaren.smartwater.vak.ui.tips

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.brasaren.smartwater.vak.databinding.FragmentTipSpecificAmountBinding

internal suspend fun TipDetailFragment.specificAmountRepeat(binding: FragmentTipSpecificAmountBinding) {
    repeatOnLifecycle(Lifecycle.State.RESUMED) {
        // Each array wraps by its own size, so index 3 over two entries picks entry 1.
        binding.tsAmountExample.setText(
            REQUEST_SPECIFIC_AMOUNT_STEP_ONE[deviceTypeIndex % REQUEST_SPECIFIC_AMOUNT_STEP_ONE.size])
        binding.tsAssistantWillRespond.setText(
            REQUEST_SPECIFIC_AMOUNT_STEP_TWO[deviceTypeIndex % REQUEST_SPECIFIC_AMOUNT_STEP_TWO.size])
        binding.tvAlexaDesc.text =
            REQUEST_SPECIFIC_AMOUNT_STEP_THREE[deviceTypeIndex % REQUEST_SPECIFIC_AMOUNT_STEP_THREE.size]
    }
}
