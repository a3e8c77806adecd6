/*
 * Mirrors user slider moves into the text field, as a fragment-formatted decimal when scale is set
 * or a whole number otherwise. It then flags the change, reports it and enables the next button.
 */
package com.brasaren.smartwater.ui.provisioning.flo

import com.google.android.material.slider.Slider
import com.google.android.material.textfield.TextInputEditText
import com.brasaren.smartwater.base.utils.AppUtils
import com.brasaren.smartwater.base.utils.AppUtils.hideKeyboard

internal class SliderChangeHandler(
    private val scale: Boolean,
    private val fragment: FloLearnYourHomeFragment,
    private val textInput: TextInputEditText,
    private val func: (String) -> Unit,
) : Function3<Slider, Float, Boolean, Unit> {
    override fun invoke(slider: Slider, sliderValue: Float, fromUser: Boolean) {
        // Changes set in code, like SliderTextWatcher's, are ignored.
        if (fromUser) {
            val value = if (scale) {
                fragment.sliderScaleToDecimalStr(sliderValue)
            } else {
                sliderValue.toInt().toString()
            }
            textInput.hideKeyboard()
            // Clearing focus first keeps SliderTextWatcher's focused-only branch from handling
            // this setText.
            textInput.clearFocus()
            textInput.setText(value)
            fragment.didUserChangeValue = true
            func(value)
            fragment.binding.layoutStepper.btnNext.isEnabled = true
        }
    }
}
