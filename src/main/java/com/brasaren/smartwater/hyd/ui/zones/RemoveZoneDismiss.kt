/*
 * Dialog callback that just dismisses the passed dialog, with no other effect.
 */
package com.brasaren.smartwater.hyd.ui.zones

import androidx.fragment.app.DialogFragment

internal object RemoveZoneDismiss : (DialogFragment) -> Unit {
    override fun invoke(dialog: DialogFragment) {
        dialog.dismiss()
    }
}
