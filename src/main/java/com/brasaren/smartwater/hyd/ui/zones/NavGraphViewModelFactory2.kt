/*
 * Returns the back-stack entry's default ViewModel factory, resolving the lazy entry on first call
 * if not yet done.
 */
package com.brasaren.smartwater.hyd.ui.zones

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry

class NavGraphViewModelFactory2(
    private val backStackEntryDelegate: Lazy<NavBackStackEntry>
) : () -> ViewModelProvider.Factory {
    override fun invoke() =
        backStackEntryDelegate.value.defaultViewModelProviderFactory
}
