/*
 * Keeps a slider in step with typed text, and empty text disables the next button. While the field
 * has focus, the typed number is rounded, clamped to the slider range, set on the slider and
 * reported to the callback. Unscaled text is rewritten to the clamped whole number. Scaled text
 * enables the next button only when it matches the slider value's formatting.
 */
package com.brasaren.smartwater.ui.provisioning.flo

import android.text.Editable
import android.text.TextWatcher
import com.google.android.material.slider.Slider
import com.google.android.material.textfield.TextInputEditText
import kotlin.math.roundToInt

class SliderTextWatcher(
    private val slider: Slider,
    private val scale: Boolean,
    private val fragment: FloLearnYourHomeFragment,
    private val textInput: TextInputEditText,
    private val func: (String) -> Unit,
) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        if (s.isNullOrEmpty()) {
            fragment.binding.layoutStepper.btnNext.isEnabled = false
            return
        }
        var value = if (s.startsWith(".")) {
            slider.valueFrom
        } else if (scale) {
            fragment.decimalToSliderScale(
                s.toString().toFloat()
            ).roundToInt().toFloat()
        } else {
            s.toString().toFloat().roundToInt().toFloat()
        }
        // Unfocused edits, such as SliderChangeHandler's setText, are only parsed, never pushed
        // back to the slider.
        if (textInput.isFocused) {
            fragment.didUserChangeValue = true
            value = when {
                value > slider.valueTo -> slider.valueTo
                value < slider.valueFrom -> slider.valueFrom
                else -> value
            }
            slider.value = value
            val newVal = if (!scale) {
                slider.value.roundToInt().toString()
            } else {
                fragment.sliderScaleToDecimalStr(slider.value)
            }
            func(newVal)
            // For example, typing 12.6 with valueTo 10 rounds to 13, clamps to 10, and rewrites
            // the text to 10. The rewrite re-enters this method, which then finds 10 unchanged and
            // stops.
            if (!scale) {
                val newValTruncated = slider.value.roundToInt().toString()
                if (s.toString() != newValTruncated) {
                    s.replace(0, s.length, newValTruncated)
                }
                fragment.binding.layoutStepper.btnNext.isEnabled = true
            } else {
                // Float.toString normalizes the typed number, so 1.50 compares as 1.5; unparsable
                // text compares as empty.
                fragment.binding.layoutStepper.btnNext.isEnabled =
                    (s.toString().toFloatOrNull()?.toString() ?: "") == fragment.sliderScaleToDecimalStr(
                        slider.value
                    )
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

}
