/*
 * Resolves, on every call, the back-stack entry of the graph navGraphId via the fragment's
 * NavController, throwing when that graph is absent.
 */
package com.brasaren.smartwater.hyd.ui.zones

import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.findNavController

class NavGraphBackStackEntry2(
    private val fragment: Fragment,
    private val navGraphId: Int
) : () -> NavBackStackEntry {
    override fun invoke() =
        fragment.findNavController().getBackStackEntry(navGraphId)
}
