/*
 * Returns, on each call, the back stack entry of the navigation graph with the given id, looked up
 * through the fragment's NavController.
 */
package com.brasaren.smartwater.ui.settings

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.findNavController

/**
 * Kotlin function for retrieving the BackStackEntry associated with the NavGraph.
 */
public class NavGraphBackStackEntryProvider(
    private val fragment: Fragment,
    @IdRes private val navGraphId: Int
) : () -> NavBackStackEntry {
    /**
     * getBackStackEntry throws if that graph is not on the back stack.
     */
    override fun invoke(): NavBackStackEntry = fragment.findNavController().getBackStackEntry(navGraphId)
}
