/*
 * Returns the ViewModelStore of the lazily resolved back stack entry, so view models live in that
 * entry's scope.
 */
package com.brasaren.smartwater.ui.provisioning.register

import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavBackStackEntry

class NavGraphViewModelStoreProvider(private val backStackEntryDelegate: Lazy<NavBackStackEntry>) : () -> ViewModelStore {
	override fun invoke() = backStackEntryDelegate.value.viewModelStore
}
