/*
 * On each call, fetches the back stack entry for navGraphId from the fragment's NavController, and
 * the lookup throws if the graph isn't there.
 */
package com.brasaren.smartwater.hyd.ui.zones

import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.findNavController

class NavGraphEntryProvider2(private val fragment: Fragment, private val navGraphId: Int) : () -> NavBackStackEntry {
    override fun invoke() = fragment.findNavController().getBackStackEntry(navGraphId)
}
