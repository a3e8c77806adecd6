/*
 * Looks up the back stack entry for a navigation graph id, so view models can be scoped to that
 * graph instead of the fragment.
 */
package com.brasaren.smartwater.ui.migration

import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.findNavController

class FloMigrationLoginFragmentBackStackEntry(val fragment: Fragment, val navGraphId: Int) :
    () -> NavBackStackEntry {
    /**
     * Throws if the graph id is not on the back stack, so call it only while that graph is active.
     */
    override fun invoke(): NavBackStackEntry = fragment.findNavController().getBackStackEntry(navGraphId)
}
