/*
 * Supplies the pages of a ViewPager2 through FragmentStateAdapter, building a new fragment for
 * each position. Only the settings page gets the client and device arguments, and which page sits
 * at position 1 depends on the device type.
 */
package com.brasaren.smartwater.flo

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.brasaren.smartwater.base.ui.BlankFragment
import com.brasaren.smartwater.flo.ui.overview.OverviewFragment
import com.brasaren.smartwater.flo.ui.settings.SettingsFragment
import com.brasaren.smartwater.flo.ui.usage.UsageFragment
import com.brasaren.smartwater.flo.ui.usagehistory.UsageHistoryFragment

class FragmentPagerAdapter(
    fragment: Fragment,
    private val itemsCount: Int,
    private val clientId: String,
    private val deviceType: String,
    private val deviceName: String,
    private val duid: String
) : FragmentStateAdapter(fragment) {

    override fun getItemCount() = itemsCount

    /**
     * Positions past 3 fall through to BlankFragment. For example, with deviceType "PUK" and
     * itemsCount 2, the pages are overview and then settings.
     */
    override fun createFragment(position: Int) = when (position) {
        0 -> OverviewFragment()
        1 -> {
            if (deviceType == "PUK") {
                SettingsFragment.newInstance(clientId, deviceType, deviceName, duid)
            } else {
                UsageFragment()
            }
        }
        2 -> UsageHistoryFragment()
        3 -> SettingsFragment.newInstance(clientId, deviceType, deviceName, duid)
        else -> BlankFragment()
    }
}
