/*
 * Returns the ViewModelStore of a lazily resolved back stack entry, tying ViewModels to that
 * entry.
 */
package com.brasaren.smartwater.hyd.ui.overview

import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavBackStackEntry

class NavGraphViewModelStore(
    private val backStackEntry: Lazy<NavBackStackEntry>,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = backStackEntry.value.viewModelStore
}
