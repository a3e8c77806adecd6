package com.brasaren.smartwater.flo.ui.settings

import com.google.android.material.slider.Slider

/**
 * Single-value Slider counterpart; both touch callbacks are empty, so nothing happens.
 */
class CustomAlertSliderTouchListener : Slider.OnSliderTouchListener {
    override fun onStartTrackingTouch(slider: Slider) {
        // Responds to when slider's touch event is being started
    }

    override fun onStopTrackingTouch(slider: Slider) {
        // Responds to when slider's touch event is being stopped
    }
}
