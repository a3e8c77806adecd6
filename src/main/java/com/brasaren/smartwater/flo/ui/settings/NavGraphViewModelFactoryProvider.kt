package com.brasaren.smartwater.flo.ui.settings

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry

/**
 * Provides the default ViewModelProvider.Factory of the lazily resolved nav graph
 * [NavBackStackEntry].
 */
public class NavGraphViewModelFactoryProvider(
    private val backStackEntryDelegate: Lazy<NavBackStackEntry>,
) : () -> ViewModelProvider.Factory {
    /**
     * Reading value resolves the entry, so call this only while the nav graph is on the back
     * stack.
     */
    override fun invoke(): ViewModelProvider.Factory = backStackEntryDelegate.value.defaultViewModelProviderFactory
}
