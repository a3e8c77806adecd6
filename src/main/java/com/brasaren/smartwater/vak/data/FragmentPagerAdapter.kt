/*
 * Supplies the pages of a ViewPager2 hosted by the given fragment, building a fresh fragment for
 * each position the adapter requests.
 */
package com.brasaren.smartwater.vak.data

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.brasaren.smartwater.base.ui.BlankFragment
import com.brasaren.smartwater.vak.ui.overview.OverviewFragment
import com.brasaren.smartwater.vak.ui.presets.PresetListFragment
import com.brasaren.smartwater.vak.ui.settings.DeviceSettingsFragment
import com.brasaren.smartwater.vak.ui.tips.TipsFragment

class FragmentPagerAdapter(
    fragment: Fragment,
    private val itemsCount: Int,
    private val nickName: String
) : FragmentStateAdapter(fragment) {
    override fun getItemCount(): Int {
        return itemsCount
    }

    override fun createFragment(position: Int): Fragment {
        // Positions 0 to 3 give overview, preset list, tips and settings. With itemsCount 5,
        // position 4 falls to else and shows a BlankFragment, while itemsCount 2 shows only the
        // first two pages.
        return when (position) {
            0 -> {
                return OverviewFragment()
            }
            1 -> {
                PresetListFragment()
            }
            2 -> {
                TipsFragment.newInstance(nickName)
            }
            3 -> {
                DeviceSettingsFragment()
            }
            else -> BlankFragment()
        }
    }
}
