/*
 * Dialog button callback that only dismisses the given dialog, nothing more.
 */
package com.brasaren.smartwater.hyd.ui.zones

import androidx.fragment.app.DialogFragment

internal object OverrideRestrictionDismissFirst : (DialogFragment) -> Unit {
    override fun invoke(dialog: DialogFragment) {
        dialog.dismiss()
    }
}
