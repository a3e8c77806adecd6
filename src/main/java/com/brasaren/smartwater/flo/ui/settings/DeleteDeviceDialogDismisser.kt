/*
 * A single shared dismiss action for the delete-device dialog: it just dismisses whatever
 * DialogFragment it is handed.
 */
package com.brasaren.smartwater.flo.ui.settings

import androidx.fragment.app.DialogFragment

internal object DeleteDeviceDialogDismisser : (DialogFragment) -> Unit {
    override fun invoke(dialogFragment: DialogFragment) {
        dialogFragment.dismiss()
    }
}
