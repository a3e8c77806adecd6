/*
 * Dialog action that only dismisses the dialog it is given, shared as a single instance.
 */
package com.brasaren.smartwater.ui.settings

import androidx.fragment.app.DialogFragment

internal object DismissDialogCallback : Function1<DialogFragment, Unit> {
    override fun invoke(dialogFragment: DialogFragment) {
        dialogFragment.dismiss()
    }
}
