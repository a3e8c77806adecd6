/*
 * Fills the amount-and-temperature tip views each time the fragment reaches RESUMED, and the call
 * suspends until the lifecycle is destroyed. The parity of deviceTypeIndex picks a three-step or
 * four-step layout, and the same index selects example texts from the step arrays.
 */
package com.brasaren.smartwater.vak.ui.tips

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

import com.brasaren.smartwater.vak.R
import com.brasaren.smartwater.vak.databinding.FragmentTipAmountAndTempBinding

internal suspend fun TipDetailFragment.runAmountTempLayout(binding: FragmentTipAmountAndTempBinding) =
    repeatOnLifecycle(Lifecycle.State.RESUMED) {
        // Even indices hide step 3 and label the last step "3"; odd indices show step 3 again and
        // label it "4".
        if (deviceTypeIndex % 2 == 0) {
            binding.tvStep4.text = "3"
            binding.tsAssistantWillRespond.setText(getString(R.string.response_sfx))
            binding.tvStep3.visibility = View.GONE
            binding.tvFaucetRunningToTemp.visibility = View.GONE
            binding.tvAssistantWillRespond.visibility = View.GONE
        } else {
            binding.tvStep4.text = "4"
            binding.tvStep4.visibility = View.VISIBLE
            binding.tsAssistantWillRespond.setText(getString(R.string.google_response_sfx))
            binding.tvStep3.visibility = View.VISIBLE
            binding.tvFaucetRunningToTemp.visibility = View.VISIBLE
            binding.tvAssistantWillRespond.visibility = View.VISIBLE
        }
        // Wrapping by array size keeps the index in range, so with two entries, index 3 picks
        // entry 1.
        binding.tsPreciseExample.setText(AMOUNT_TEMPERATURE_STEP_ONE[deviceTypeIndex % AMOUNT_TEMPERATURE_STEP_ONE.size])
        binding.tsGenericExample.setText(AMOUNT_TEMPERATURE_STEP_TWO[deviceTypeIndex % AMOUNT_TEMPERATURE_STEP_TWO.size])
        binding.tvAssistantWillRespond.text =
            AMOUNT_TEMPERATURE_STEP_FOUR[deviceTypeIndex % AMOUNT_TEMPERATURE_STEP_FOUR.size]
    }
