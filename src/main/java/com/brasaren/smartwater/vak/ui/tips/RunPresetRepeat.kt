/*
 * On every resume, fills the run-user-preset tip with texts picked from three step arrays by
 * deviceTypeIndex, and shows the second example only for odd indices.
 */
package com.brasaren.smartwater.vak.ui.tips

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.brasaren.smartwater.vak.databinding.FragmentTipRunUserPresetBinding

internal suspend fun TipDetailFragment.runPresetRepeat(binding: FragmentTipRunUserPresetBinding) {
    repeatOnLifecycle(Lifecycle.State.RESUMED) {
        // The else branch sets the views back to visible because they keep whatever visibility an
        // earlier pass gave them.
        if (deviceTypeIndex % 2 == 0) {
            binding.tvOr.visibility = View.GONE
            binding.tsRunExample.visibility = View.GONE
        } else {
            binding.tvOr.visibility = View.VISIBLE
            binding.tsRunExample.visibility = View.VISIBLE
        }
        // Each array wraps by its own size, so index 4 over three entries picks entry 1.
        binding.tsFillExample.setText(USER_PRESET_STEP_ONE[deviceTypeIndex % USER_PRESET_STEP_ONE.size])
        binding.tsRunExample.setText(USER_PRESET_STEP_TWO[deviceTypeIndex % USER_PRESET_STEP_TWO.size])
        binding.tvBeginPreset.text = USER_PRESET_STEP_THREE[deviceTypeIndex % USER_PRESET_STEP_THREE.size]
    }
}
