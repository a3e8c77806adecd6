/*
 * Confirm callback for the unlink dialog that asks the fragment's view model to unlink the
 * account.
 */
package com.brasaren.smartwater.ui.settings

import androidx.fragment.app.DialogFragment

/**
 * Unlink account confirm handler.
 * */
private class UnlinkConfirmAction(private val fragment: MyHomeFragment) : ((DialogFragment) -> Unit) {
    override fun invoke(it: DialogFragment) {
        fragment.viewModel.unlinkFloAccount()
    }
}
