/*
 * Looks up the NavController back stack entry for the given graph id on each call;
 * getBackStackEntry throws when that entry is not on the back stack.
 */
package com.brasaren.smartwater.hyd.ui.zones

import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.findNavController

@Suppress("ClassStyle")
internal class ZoneSubDetailsBackStackEntryProvider(
    private val fragment: Fragment,
    private val navGraphId: Int
) :
    Function0<NavBackStackEntry> {
    override fun invoke(): NavBackStackEntry {
        return fragment.findNavController().getBackStackEntry(navGraphId)
    }
}
