/*
 * Looks up the back stack entry for the given graph id through the fragment's NavController.
 * Navigation throws if the graph is not on the back stack.
 */
package com.brasaren.smartwater.flo.ui.settings

import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.findNavController

class SettingsNavGraphBackStackEntryAlt(
    private val fragment: Fragment,
    private val navGraphId: Int,
) : () -> NavBackStackEntry {
    override fun invoke(): NavBackStackEntry {
        return fragment.findNavController()
            .getBackStackEntry(navGraphId)
    }
}
