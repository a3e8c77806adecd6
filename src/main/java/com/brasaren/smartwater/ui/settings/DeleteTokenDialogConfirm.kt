/*
 * Dialog confirm callback: ignores the dialog it receives and calls the fragment's
 * deleteTokenAndSignOut.
 */
package com.brasaren.smartwater.ui.settings

import androidx.fragment.app.DialogFragment

class DeleteTokenDialogConfirm(private val fragment: SettingsFragment) :
    (DialogFragment) -> Unit {

    override fun invoke(dialogFragment: DialogFragment) {
        fragment.deleteTokenAndSignOut()
    }
}
