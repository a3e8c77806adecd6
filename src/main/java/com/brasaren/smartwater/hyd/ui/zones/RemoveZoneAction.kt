/*
 * Confirm callback for zone removal: disables the button, then calls removeZone on the fragment.
 */
package com.brasaren.smartwater.hyd.ui.zones

import androidx.fragment.app.DialogFragment

internal class RemoveZoneAction(private val fragment: ZoneFragment) : (DialogFragment) -> Unit {
    override fun invoke(it: DialogFragment) {
        // Disabled before removing so a second tap cannot start it again.
        fragment.binding.buttonRemoveZone.isEnabled = false
        fragment.removeZone()
    }
}
