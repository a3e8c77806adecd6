/*
 * Supplies the default view model factory of the lazily resolved navigation back stack entry, for
 * view models scoped to that graph.
 */
package com.brasaren.smartwater.vak.ui.presets

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry

class NavGraphFactoryProvider constructor(private val backStackEntry: Lazy<NavBackStackEntry>) : Function0<ViewModelProvider.Factory> {
	override fun invoke() = backStackEntry.value.defaultViewModelProviderFactory
}
