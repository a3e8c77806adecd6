/*
 * Gives ViewModels the store of the back stack entry, which is resolved lazily when first needed.
 */
package com.brasaren.smartwater.hyd.ui.zones

import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavBackStackEntry

class NavGraphStoreProvider3(private val backStackEntry: Lazy<NavBackStackEntry>) : () -> ViewModelStore {
    override fun invoke() = backStackEntry.value.viewModelStore
}
