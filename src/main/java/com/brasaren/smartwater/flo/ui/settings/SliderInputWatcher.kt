package com.brasaren.smartwater.flo.ui.settings

import android.text.Editable
import android.text.TextWatcher
import com.google.android.material.slider.Slider
import com.brasaren.smartwater.flo.extensions.decimalToSliderScale
import com.brasaren.smartwater.flo.extensions.roundToStep

/**
 * ManualOverrideFragment custom TextWatcher implementation.
 *
 * @param scale Whether the typed value has to be converted to the slider scale.
 * @param slider The MaterialSlider that follows the typed value.
 */
class SliderInputWatcher(val scale: Boolean, val slider: Slider) : TextWatcher {

    /**
     * Required by TextWatcher interface, not used in the SliderInputWatcher. It sets @param
     * count characters beginning at @param start to have length @param after.
     */
    override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int,
    ) {
    }

    /**
     * Required by TextWatcher interface, not used in the SliderInputWatcher. It sets @param
     * count characters beginning at @param start that replaced old text of length @param before.
     */
    override fun onTextChanged(
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int,
    ) {
    }

    /**
     * Returns the new text after it has been altered.
     *
     * @param s An Editable object that represents the new text.
     */
    override fun afterTextChanged(s: Editable?) {

        // make sure @param s is not null and has a length
        if (s != null && s.isNotEmpty()) {

            // initialize value, ignoring partial input that is not yet a number
            val typed = s.toString().toFloatOrNull() ?: return
            val value =

                // check whether we are converting the value to the slider scale
                if (scale) typed.decimalToSliderScale().roundToStep(slider.stepSize)
                else typed.roundToStep(slider.stepSize)

            // value is rounded to the slider stepSize and only applied inside the slider range
            if (value >= slider.valueFrom && value <= slider.valueTo) slider.value = value
        }
    }
}
