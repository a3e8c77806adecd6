/*
 * Reacts to a burst protection response for the second location. A null response is treated as a
 * failure: when isChecked is true, an error bottom sheet is shown for the location, and otherwise
 * a burst error message is shown. When a response is present, the second item's burst switch is
 * set to the returned state, and the fragment's burst listener for the second position is then
 * reinstalled.
 */
package com.brasaren.smartwater.ui.settings

import com.brasaren.smartwater.R
import com.brasaren.smartwater.base.data.model.BurstProtectResponse
import com.brasaren.smartwater.databinding.LayoutSettingsWinterizeItemBinding

internal class SecondaryLocationBurstObserver(
    private val isChecked: Boolean,
    private val fragment: WinterizeProtectFragment,
    private val locationId: String,
    private val item: LayoutSettingsWinterizeItemBinding
) : Function1<BurstProtectResponse?, Unit> {
    override fun invoke(burstProtectResponse: BurstProtectResponse?) {
        if (burstProtectResponse == null) {
            if (isChecked) {
                fragment.showErrorBottomSheet(locationId)
            } else {
                fragment.showMessage(fragment.getString(R.string.burst_protect_error))
            }
        } else {
            // The listener is removed while the switch is set, so the write does not fire it.
            fragment.binding.item2.burstItem.switchStatus.setOnCheckedChangeListener(null)
            fragment.binding.item2.burstItem.switchStatus.isChecked =
                burstProtectResponse.burstProtect
            fragment.binding.item2.burstItem.switchStatus.setOnCheckedChangeListener(
                fragment.setStatusOnCheckedChangeListener(
                    true,
                    item,
                    locationId,
                    isSecondItem = true
                )
            )
        }
    }
}
