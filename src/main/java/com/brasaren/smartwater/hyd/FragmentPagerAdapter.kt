/*
 * Supplies the pages of a ViewPager2 for one device: positions 0 to 5 each map to a fixed fragment
 * built from duid, and the usage and settings pages also get clientId. The page count comes from
 * the caller, so any position from 6 up to itemsCount - 1 gets a BlankFragment, and a count below
 * 6 leaves the later pages out.
 */
package com.brasaren.smartwater.hyd

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.brasaren.smartwater.base.ui.BlankFragment
import com.brasaren.smartwater.hyd.ui.overview.OverviewFragment
import com.brasaren.smartwater.hyd.ui.schedules.ScheduleListFragment
import com.brasaren.smartwater.hyd.ui.sensors.SensorListFragment
import com.brasaren.smartwater.hyd.ui.settings.DeviceSettingsFragment
import com.brasaren.smartwater.hyd.ui.usage.UsageHomeFragment
import com.brasaren.smartwater.hyd.ui.zones.ZoneListFragment

class FragmentPagerAdapter(
  fragment: Fragment,
  private val itemsCount: Int,
  private val duid: String,
  private val clientId : String
) : FragmentStateAdapter(fragment) {

  override fun getItemCount(): Int {
    return itemsCount
  }

  /**
   * The position-to-page mapping is fixed here, so reordering these branches changes which page
   * each index shows.
   */
  override fun createFragment(position: Int): Fragment {
    return when (position) {
      0 -> OverviewFragment.newInstance(duid)
      1 -> UsageHomeFragment.newInstance(duid, clientId)
      2 -> ZoneListFragment.newInstance(duid)
      3 -> ScheduleListFragment.newInstance(duid)
      4 -> SensorListFragment.newInstance(duid)
      5 -> DeviceSettingsFragment.newInstance(duid,clientId)
      else -> BlankFragment()
    }
  }
}
