package com.brasaren.smartwater.flo.ui.settings

import com.google.android.material.slider.RangeSlider

/**
 * Both callbacks do nothing, so attaching this listener leaves slider behaviour unchanged.
 */
class CustomAlertRangeSliderTouchListenerA : RangeSlider.OnSliderTouchListener {
    override fun onStartTrackingTouch(slider: RangeSlider) {
        // Responds to when slider's touch event is being started
    }

    override fun onStopTrackingTouch(slider: RangeSlider) {
        // Responds to when slider's touch event is being stopped
    }
}
