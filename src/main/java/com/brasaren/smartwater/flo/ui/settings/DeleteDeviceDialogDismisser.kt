package com.brasaren.smartwater.flo.ui.settings

import androidx.fragment.app.DialogFragment

internal object DeleteDeviceDialogDismisser : (DialogFragment) -> Unit {
    override fun invoke(it: DialogFragment) {
        // dismiss() commits a transaction, so call it before state is saved.
        it.dismiss()
    }
}
