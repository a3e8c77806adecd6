/*
 * Dialog callback whose sole effect is dismissing the dialog it receives.
 */
package com.brasaren.smartwater.hyd.ui.zones

import androidx.fragment.app.DialogFragment

internal object OverrideRestrictionDismissSecond : (DialogFragment) -> Unit {
    override fun invoke(dialog: DialogFragment) {
        dialog.dismiss()
    }
}
