/*
 * Supplies the view model store of the lazily resolved back stack entry, so view models are kept
 * on that graph's entry.
 */
package com.brasaren.smartwater.vak.ui.presets

import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavBackStackEntry

class NavGraphStoreProvider constructor(private val backStackEntry: Lazy<NavBackStackEntry>) : Function0<ViewModelStore> {
	override fun invoke() = backStackEntry.value.viewModelStore
}
