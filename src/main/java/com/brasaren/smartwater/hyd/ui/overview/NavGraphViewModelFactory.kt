/*
 * Hands out the default ViewModel factory of a back stack entry, resolving the lazy entry when
 * invoked.
 */
package com.brasaren.smartwater.hyd.ui.overview

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry

class NavGraphViewModelFactory(
    private val backStackEntry: Lazy<NavBackStackEntry>,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = backStackEntry.value.defaultViewModelProviderFactory
}
