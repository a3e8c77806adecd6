package com.brasaren.smartwater.flo.ui.settings

import com.google.android.material.slider.RangeSlider

/**
 * Like the A variant, both touch callbacks are empty and change nothing.
 */
class CustomAlertRangeSliderTouchListenerB : RangeSlider.OnSliderTouchListener {
    override fun onStartTrackingTouch(slider: RangeSlider) {
        // Responds to when slider's touch event is being started
    }

    override fun onStopTrackingTouch(slider: RangeSlider) {
        // Responds to when slider's touch event is being stopped
    }
}
