/*
 * Returns the default view model factory of the lazily resolved nav graph back stack entry.
 */
package com.brasaren.smartwater.ui.provisioning.register

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry

class NavGraphFactoryProvider(private val backStackEntryDelegate: Lazy<NavBackStackEntry>) : () -> ViewModelProvider.Factory {
	override fun invoke() = backStackEntryDelegate.value.defaultViewModelProviderFactory
}
