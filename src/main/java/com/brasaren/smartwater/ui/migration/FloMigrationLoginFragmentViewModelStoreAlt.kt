/*
 * Hands out the view model store of the navigation graph's back stack entry, sharing view models
 * across that graph's destinations.
 */
package com.brasaren.smartwater.ui.migration

import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavBackStackEntry

class FloMigrationLoginFragmentViewModelStoreAlt(
    val backStackEntryDelegate: Lazy<NavBackStackEntry>
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = backStackEntryDelegate.value.viewModelStore
}
