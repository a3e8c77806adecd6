/*
 * Confirm action for a dialog that turns burst protection off for a location through the
 * fragment's view model and forwards which item position it applies to. The dialog it receives is
 * not used.
 */
package com.brasaren.smartwater.ui.settings

import androidx.fragment.app.DialogFragment

internal class ConfirmBurstProtectChange(
    private val isFirstItem: Boolean,
    private val fragment: WinterizeProtectFragment,
    private val locationId: String,
    private val isSecondItem: Boolean,
    private val isThirdItem: Boolean
) : Function1<DialogFragment, Unit> {
    override fun invoke(dialogFragment: DialogFragment) {
        // The flags are tested in the order first, second, third. Only the first true one is
        // forwarded, and when none is true the call carries no position flag.
        if (isFirstItem) {
            fragment.viewModel.setBurstProtect(
                value = false,
                locationId = locationId,
                isFirstItem = true
            )
        } else if (isSecondItem) {
            fragment.viewModel.setBurstProtect(
                value = false,
                locationId = locationId,
                isSecondItem = true
            )
        } else if (isThirdItem) {
            fragment.viewModel.setBurstProtect(
                value = false,
                locationId = locationId,
                isThirdItem = true
            )
        } else {
            fragment.viewModel.setBurstProtect(
                value = false,
                locationId = locationId,
            )
        }
    }
}
