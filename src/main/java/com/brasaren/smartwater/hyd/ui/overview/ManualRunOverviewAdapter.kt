/*
 * Gives a ViewPager2 two pages, zones and schedules; FragmentStateAdapter ties the fragments it
 * creates to the given manager and lifecycle.
 */
package com.brasaren.smartwater.hyd.ui.overview

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class ManualRunOverviewAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle) {


    override fun createFragment(position: Int): Fragment {
        // Only position 0 gives the zones page; any other position gives schedules, and
        // getItemCount keeps positions at 0 and 1.
        return if (position == 0) ManualRunZonesFragment() else ManualRunSchedulesFragment()
    }

    override fun getItemCount(): Int {
        return 2
    }
}
