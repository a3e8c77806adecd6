/*
 * Supplies the device-detail pages to a ViewPager2. It reports a page count chosen by the caller
 * and builds a new Fragment for each position, passing the client id to the History and Device
 * Settings pages.
 */
package com.brasaren.smartwater.nab

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.brasaren.smartwater.base.ui.BlankFragment
import com.brasaren.smartwater.nab.ui.history.HistoryFragment
import com.brasaren.smartwater.nab.ui.overview.OverviewFragment
import com.brasaren.smartwater.nab.ui.settings.DeviceSettingsFragment
import com.brasaren.smartwater.nab.ui.tips.TipsFragment

/**
 * Pager adapter displaying Fragments in the order:
 * 1. Overview
 * 2. History
 * 3. Tips
 * 4. Device Settings
 */
class FragmentPagerAdapter(
    fragment: Fragment,
    private val itemsCount: Int,
    private val clientId: String
) : FragmentStateAdapter(fragment) {

    /**
     * The count comes from the caller. NabFragment passes 4, so only positions 0 to 3 are
     * requested.
     */
    override fun getItemCount(): Int = itemsCount

    /**
     * Any position outside 0..3 gets a BlankFragment; for example, a count of 5 would show an
     * empty fifth page.
     */
    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> OverviewFragment()
            1 -> HistoryFragment.newInstance(clientId)
            2 -> TipsFragment()
            3 -> DeviceSettingsFragment.newInstance(clientId)
            else -> BlankFragment()
        }
    }
}
