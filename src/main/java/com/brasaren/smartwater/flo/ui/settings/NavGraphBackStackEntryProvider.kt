package com.brasaren.smartwater.flo.ui.settings

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.findNavController

/**
 * Provides the NavBackStackEntry of the Navigation graph corresponding to the [navGraphId]
 * given, used as the owner of nav graph scoped ViewModels.
 */
public class NavGraphBackStackEntryProvider(
    private val fragment: Fragment,
    @IdRes private val navGraphId: Int,
) : () -> NavBackStackEntry {
    /**
     * The entry is looked up on each call; Navigation throws if no graph with navGraphId is on the
     * back stack.
     */
    override fun invoke(): NavBackStackEntry = fragment.findNavController().getBackStackEntry(navGraphId)
}
