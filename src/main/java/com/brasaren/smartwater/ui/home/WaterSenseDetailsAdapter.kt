/*
 * Supplies the three ViewPager2 pages of the water sense details, always in the same order.
 */
package com.brasaren.smartwater.ui.home

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class WaterSenseDetailsAdapter (fragmentManager: FragmentManager, lifecycle: Lifecycle): FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount(): Int = 3

    override fun createFragment(position: Int): Fragment {
        // Positions 0 and 1 give the definition and optimize pages. Any other position, including
        // 2, gives the switch-to page.
        return when(position) {
            0 -> WaterSenseDefinitionDetailsFragment()
            1 -> WaterSenseOptimizeDetailsFragment()
            else -> WaterSenseSwitchToDetailsFragment()
        }
    }
}
