package com.brasaren.smartwater.flo.ui.settings

import android.view.View
import android.view.View.OnFocusChangeListener
import com.google.android.material.textfield.TextInputEditText
import com.brasaren.smartwater.base.utils.AppUtils

/**
 * ManualOverrideFragment FocusChangeListener implementation.
 *
 * @param listener An optional OnFocusChangeListener that is called before the validation.
 * @param targetView A TextInputEditText used to set the devices nickname.
 * @param fragment ManualOverrideFragment instance.
 */
class UnfocusValidatingListener(
    private val listener: OnFocusChangeListener?,
    private val targetView: View,
    private val fragment: ManualOverrideFragment,
) : OnFocusChangeListener {

    /**
     * Required by OnFocusChangeListener interface. Validates the nickname once the
     * view loses focus.
     *
     * @param view The view whose focus state changed.
     */
    override fun onFocusChange(view: View?, hasFocus: Boolean) {

        // forward to the passed OnFocusChangeListener
        listener?.onFocusChange(view, hasFocus)

        // check focus state
        if (!hasFocus) {

            // initialize valueView
            val valueView = targetView as TextInputEditText

            // validate nickname
            fragment.validateNickname(newName = AppUtils.toString(valueView.text))
        }
    }
}
