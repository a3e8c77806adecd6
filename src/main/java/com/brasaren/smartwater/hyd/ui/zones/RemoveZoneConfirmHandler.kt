/*
 * Confirms the remove-zone dialog: it disables the fragment's remove button first, then calls the
 * fragment's removeZone.
 */
package com.brasaren.smartwater.hyd.ui.zones

import androidx.fragment.app.DialogFragment

class RemoveZoneConfirmHandler(private val fragment: LyhZoneFragment) : (DialogFragment) -> Unit {
    override fun invoke(dialog: DialogFragment) {
        fragment.binding.buttonRemoveZone.isEnabled = false
        fragment.removeZone()
    }
}
