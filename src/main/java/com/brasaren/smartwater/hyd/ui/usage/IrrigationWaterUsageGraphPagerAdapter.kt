/*
 * Feeds a ViewPager2 from a list of already built graph fragments rather than creating new ones
 * per position. Assigning a new list triggers a full refresh. Item ids come from each fragment's
 * identity hash, so swapping in different instances makes the adapter replace the old pages.
 */
package com.brasaren.smartwater.hyd.ui.usage

import android.annotation.SuppressLint
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class IrrigationWaterUsageGraphPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle) {

    var fragments: List<IrrigationWaterUsageGraphFragment> = listOf()
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int {
        return fragments.size
    }

    override fun createFragment(position: Int): IrrigationWaterUsageGraphFragment {
        return fragments[position]
    }

    override fun getItemId(position: Int): Long {
        return System.identityHashCode(fragments[position]).toLong()
    }

    override fun containsItem(itemId: Long): Boolean {
        // Must match getItemId so the adapter keeps only fragments from the current list.
        return fragments.any { System.identityHashCode(it).toLong() == itemId }
    }
}
