/*
 * A single shared dismiss action for the restart dialog; it dismisses the DialogFragment it is
 * given and holds no state.
 */
package com.brasaren.smartwater.flo.ui.settings

import androidx.fragment.app.DialogFragment

internal object RestartDialogDismisser : (DialogFragment) -> Unit {
    override fun invoke(dialogFragment: DialogFragment) {
        dialogFragment.dismiss()
    }
}
