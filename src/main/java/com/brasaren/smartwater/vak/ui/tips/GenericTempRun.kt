/*
 * Sets the generic-temperature tip images and example texts each time the fragment reaches
 * RESUMED, suspending until the lifecycle is destroyed. args.isHandlelessFaucet chooses between
 * handleless and single-handle drawables, deviceTypeIndex parity chooses the red or white
 * activated image, and the same index picks texts from the step arrays.
 */
package com.brasaren.smartwater.vak.ui.tips

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

import com.brasaren.smartwater.vak.R
import com.brasaren.smartwater.vak.databinding.FragmentTipGenericTempBinding

internal suspend fun TipDetailFragment.runGenericTemp(binding: FragmentTipGenericTempBinding) =
    repeatOnLifecycle(Lifecycle.State.RESUMED) {
        if (deviceTypeIndex % 2 == 0) {
            binding.ivActivatedIllustration.setImageResource(
                if (args.isHandlelessFaucet) R.drawable.handleless_hot_red else R.drawable.single_handle_hot_red
            )
        } else {
            binding.ivActivatedIllustration.setImageResource(
                if (args.isHandlelessFaucet) R.drawable.handleless_hot_white else R.drawable.single_handle_hot_white
            )
        }
        // The running illustration is the red cold drawable for every device index.
        binding.ivRunningIllustration.setImageResource(
            if (args.isHandlelessFaucet) R.drawable.handleless_cold_red else R.drawable.single_handle_cold_red
        )
        // Modulo by size wraps the index, so index 5 over three entries picks entry 2.
        binding.tsTempExample.setText(REQUEST_GENERIC_STEP_ONE[deviceTypeIndex % REQUEST_GENERIC_STEP_ONE.size])
        binding.tsAssistantWillConfirm.setText(REQUEST_GENERIC_STEP_TWO[deviceTypeIndex % REQUEST_GENERIC_STEP_TWO.size])
        binding.tvLightWillStaySolid.text =
            REQUEST_GENERIC_STEP_THREE[deviceTypeIndex % REQUEST_GENERIC_STEP_THREE.size]
    }
