/*
 * On every resume, uses deviceTypeIndex parity to show or hide the third step, the solid-light
 * note, the illustration and the step-one description, then fills the example and confirmation
 * texts.
 */
package com.brasaren.smartwater.vak.ui.tips

import android.text.method.LinkMovementMethod
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.brasaren.smartwater.vak.databinding.FragmentTipSpecificTempBinding

internal suspend fun TipDetailFragment.specificTempRepeat(binding: FragmentTipSpecificTempBinding) {
    repeatOnLifecycle(Lifecycle.State.RESUMED) {
        // Even indices hide all four views, and odd ones show them again, because they keep the
        // visibility an earlier pass set.
        if (deviceTypeIndex % 2 == 0) {
            binding.tvStep3.visibility = View.GONE
            binding.tvLightWillStaySolid.visibility = View.GONE
            binding.ivRunningIllustration.visibility = View.GONE
            binding.tsStepOneDesc.visibility = View.GONE
        } else {
            binding.tvStep3.visibility = View.VISIBLE
            binding.tvLightWillStaySolid.visibility = View.VISIBLE
            binding.ivRunningIllustration.visibility = View.VISIBLE
            binding.tsStepOneDesc.visibility = View.VISIBLE
            // String resource ids: step description text and its link text
            binding.tsStepOneDesc.text = buildSpannableString(
                getString(-2146893752),
                getString(-2146893706)
            )
            // Needed so that clickable spans in the built text respond to taps.
            binding.tsStepOneDesc.movementMethod = LinkMovementMethod.getInstance()
        }
        // Each array wraps by its own size, so index 5 over three entries picks entry 2.
        binding.tsTempExample.setText(
            REQUEST_SPECIFIC_STEP_TWO[deviceTypeIndex % REQUEST_SPECIFIC_STEP_TWO.size])
        binding.tsAssistantWillConfirm.setText(
            REQUEST_SPECIFIC_STEP_ONE[deviceTypeIndex % REQUEST_SPECIFIC_STEP_ONE.size])
    }
}
