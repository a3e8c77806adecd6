/*
 * Sets the third winterize item's health switch from a health protection response, then reattaches
 * the fragment's listener. The argument false marks the health switch, and isThirdItem marks the
 * position.
 */
package com.brasaren.smartwater.ui.settings

import com.brasaren.smartwater.base.data.model.HealthProtectResponse
import com.brasaren.smartwater.databinding.LayoutSettingsWinterizeItemBinding

internal class ThirdItemHealthCallback(
    private val item: LayoutSettingsWinterizeItemBinding,
    private val fragment: WinterizeProtectFragment,
    private val locationId: String
) : Function1<HealthProtectResponse?, Unit> {
    override fun invoke(healthProtectResponse: HealthProtectResponse?) {
        // Detaching the listener first stops the programmatic isChecked change from firing it.
        item.healthItem.switchStatus.setOnCheckedChangeListener(null)
        // A null response counts as on.
        val onOff = healthProtectResponse?.healthProtect ?: true
        item.healthItem.switchStatus.isChecked = onOff
        item.healthItem.switchStatus.setOnCheckedChangeListener(
            fragment.setStatusOnCheckedChangeListener(
                false,
                item,
                locationId,
                isThirdItem = true
            )
        )
    }
}
