/*
 * Hands out the default view model factory of the navigation graph's back stack entry, so creation
 * follows that entry.
 */
package com.brasaren.smartwater.ui.migration

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry

class FloMigrationLoginFragmentFactoryAlt(
    val backStackEntryDelegate: Lazy<NavBackStackEntry>
) : () -> ViewModelProvider.Factory {
    /**
     * The entry is resolved lazily here, so it must be on the back stack when this runs.
     */
    override fun invoke(
    ): ViewModelProvider.Factory = backStackEntryDelegate.value.defaultViewModelProviderFactory
}
