package com.brasaren.smartwater.flo.ui.settings

import androidx.fragment.app.DialogFragment

/**
 * Callback class used to dismiss the provided DialogFragment
 * when the negative "Cancel" button is clicked in
 * ManualOverrideFragment's cancel dialog.
 */
internal object CancelDialogDismiss : (DialogFragment) -> Unit {

    /**
     * Dismisses the DialogFragment.
     *
     * @param dialogFragment A DialogFragment that needs to be dismissed.
     */
    override fun invoke(dialogFragment: DialogFragment) {

        // dismiss dialog fragment
        dialogFragment.apply {

            // dismiss dialog
            dismiss()
        }
    }
}
