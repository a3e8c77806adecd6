/*
 * Copies each home-type item's long display text into the matching title view of the fragment's
 * type layout, matched by item key.
 */
package com.brasaren.smartwater.ui.provisioning.flo

import com.brasaren.smartwater.base.data.model.flo.FloList

internal class HomeTypeTitleSetter(
    private val fragment: FloLearnYourHomeFragment
) : (List<FloList.Item>) -> Unit {
    override fun invoke(data: List<FloList.Item>) = fragment.run {
        data.forEach {
            // Unknown keys are ignored; if a key repeats, the last item wins.
            when (it.key) {
                "sfh" -> binding.lyType.tvHomeTitle.text = it.longDisplay
                "condo" -> binding.lyType.tvCondoTitle.text = it.longDisplay
                "other" -> binding.lyType.tvOtherTitle.text = it.longDisplay
                "apartment" -> binding.lyType.tvApartmentTitle.text = it.longDisplay
            }
        }
    }
}
