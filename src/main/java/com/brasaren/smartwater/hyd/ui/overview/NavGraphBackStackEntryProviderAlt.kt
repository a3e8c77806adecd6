/*
 * Returns the fragment's back stack entry for navGraphId when invoked.
 */
package com.brasaren.smartwater.hyd.ui.overview

import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.findNavController

@Suppress("FunctionName", "MissingJvmstatic")
internal class NavGraphBackStackEntryProviderAlt(
    private val fragment: Fragment,
    private val navGraphId: Int,
) : () -> NavBackStackEntry {

    override fun invoke(): NavBackStackEntry {
        // The entry is looked up at call time, not at construction, so the fragment must have a
        // NavController and navGraphId must be on its back stack.
        return fragment.findNavController().getBackStackEntry(navGraphId)
    }
}
