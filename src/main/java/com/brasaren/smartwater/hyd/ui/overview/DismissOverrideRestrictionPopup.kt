/*
 * A stateless singleton usable as a (DialogFragment) -> Unit callback, acting only on the dialog
 * passed in.
 */
package com.brasaren.smartwater.hyd.ui.overview

import androidx.fragment.app.DialogFragment

/**
 * Dismisses the override-restriction popup.
 */
internal object DismissOverrideRestrictionPopup : (DialogFragment) -> Unit {
    override fun invoke(dialog: DialogFragment) {
        dialog.dismiss()
    }
}
