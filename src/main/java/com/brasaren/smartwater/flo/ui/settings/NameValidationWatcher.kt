package com.brasaren.smartwater.flo.ui.settings

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import androidx.annotation.StringRes
import com.google.android.material.textfield.TextInputLayout
import com.brasaren.smartwater.base.utils.AppUtils
import com.brasaren.smartwater.extensions.isAlphanumeric

/**
 * ManualOverrideFragment custom TextWatcher implementation.
 *
 * @param validatorLayout TextInputLayout used to set the devices nickname.
 * @param isPuck Whether the nickname belongs to a puck device.
 * @param maxLength Maximum allowed length for devices nickname.
 * @param maxLengthError String explaining the maximum length error for devices nickname.
 * @param blankErrorEditText EditText used to set the devices nickname that is blank.
 * @param blankErrorId String resource id of the blank nickname error.
 * @param notLettersEditText EditText used to set the devices nickname that are not letters.
 * @param notLettersErrorId String resource id of the invalid characters error.
 * @param applyLayout TextInputLayout used to set the devices nickname.
 * @param fragment ManualOverrideFragment instance.
 */
class NameValidationWatcher(
    private val validatorLayout: TextInputLayout,
    private val isPuck: Boolean,
    private val maxLength: Int,
    private val maxLengthError: String,
    private val blankErrorEditText: EditText,
    @StringRes private val blankErrorId: Int,
    private val notLettersEditText: EditText,
    @StringRes private val notLettersErrorId: Int,
    private val applyLayout: TextInputLayout,
    private val fragment: ManualOverrideFragment,
) : TextWatcher {

    /**
     * Required by TextWatcher interface, not used in the NameValidationWatcher. It sets @param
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
     * Required by TextWatcher interface, not used in the NameValidationWatcher. It sets @param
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

        // initialize validator
        val validator =

            // check if the nickname is blank (spaces or empty)
            if (AppUtils.toString(s).isBlank()) blankErrorEditText.context.getString(blankErrorId)

            // check if the nickname contains a character that is not allowed
            // (pucks: alphanumeric only, otherwise letters, digits and whitespace)
            else if (AppUtils.toString(s).any { char ->
                    if (isPuck) !char.toString().isAlphanumeric()
                    else !char.isLetterOrDigit() && !char.isWhitespace()
                }) notLettersEditText.context.getString(
                notLettersErrorId
            )

            // initialize nickname
            else

                // check if the nickname is longer than maxLength
                if (isPuck && AppUtils.toString(s).length > maxLength) maxLengthError

                // return validator
                else null

        // set validator layout's error
        // return error if validator is not null, else return null
        validatorLayout.error = validator

        // set viewModel validName
        // return true if the error is null, else return false
        fragment.viewModel.isValidName = applyLayout.error == null

        // handle save button state
        fragment.handleSaveButtonState()
    }
}
