/*
 * Hands out the default factory of the lazily resolved back stack entry, so ViewModels are built
 * by that entry.
 */
package com.brasaren.smartwater.hyd.ui.zones

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry

class NavGraphFactoryProvider3(private val backStackEntry: Lazy<NavBackStackEntry>) : () -> ViewModelProvider.Factory {
    override fun invoke() = backStackEntry.value.defaultViewModelProviderFactory
}
