/*
 * Pages through a caller-supplied list of UsageGraphFragment instances in a ViewPager2. Item ids
 * are the identity hashes of those instances. Assigning a list of new instances therefore makes
 * the adapter treat them as new pages, while reassigning the same instances keeps their ids.
 */
package com.brasaren.smartwater.ui.usage

import android.annotation.SuppressLint
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class UsageGraphPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle
) : FragmentStateAdapter(
    fragmentManager,
    lifecycle
) {

    /**
     * Replacing the list refreshes every page, and createFragment hands back these exact instances
     * rather than building new ones.
     */
    var fragments: List<UsageGraphFragment> = listOf()
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int {
        return fragments.size
    }

    override fun createFragment(position: Int): UsageGraphFragment {
        return fragments[position]
    }

    override fun getItemId(position: Int): Long {
        return System.identityHashCode(fragments[position]).toLong()
    }

    /**
     * Uses the same identity-hash rule as getItemId, so the adapter can tell which saved fragments
     * still belong to the list.
     */
    override fun containsItem(itemId: Long): Boolean {
        return fragments.any { System.identityHashCode(it).toLong() == itemId }
    }
}
