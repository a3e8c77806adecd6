/*
 * Resolves, on each call, the back stack entry of the navGraphId graph through the fragment's
 * NavController.
 */
package com.brasaren.smartwater.ui.provisioning.flo

import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.findNavController

class NavGraphEntryProvider(
    private val fragment: Fragment,
    private val navGraphId: Int
) : () -> NavBackStackEntry {

    override fun invoke(): NavBackStackEntry {
        // NavController throws if the graph is not on its back stack.
        val controller = fragment.findNavController()
        // Grab hold of the backStackEntry of the graph.
        return controller.getBackStackEntry(navGraphId)
    }
}
