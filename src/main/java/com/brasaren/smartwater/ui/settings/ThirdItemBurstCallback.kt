/*
 * Sets the third winterize item's burst switch from a burst protection response, then reattaches
 * the fragment's listener. The argument true marks the burst switch, and isThirdItem marks the
 * position.
 */
package com.brasaren.smartwater.ui.settings

import com.brasaren.smartwater.base.data.model.BurstProtectResponse
import com.brasaren.smartwater.databinding.LayoutSettingsWinterizeItemBinding

internal class ThirdItemBurstCallback(
    private val item: LayoutSettingsWinterizeItemBinding,
    private val fragment: WinterizeProtectFragment,
    private val locationId: String
) : Function1<BurstProtectResponse?, Unit> {
    override fun invoke(burstProtectResponse: BurstProtectResponse?) {
        // Detaching the listener first stops the programmatic isChecked change from firing it.
        item.burstItem.switchStatus.setOnCheckedChangeListener(null)
        // A null response counts as on.
        val onOff = burstProtectResponse?.burstProtect ?: true
        item.burstItem.switchStatus.isChecked = onOff
        item.burstItem.switchStatus.setOnCheckedChangeListener(
            fragment.setStatusOnCheckedChangeListener(
                true,
                item,
                locationId,
                isThirdItem = true
            )
        )
    }
}
