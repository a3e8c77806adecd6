/*
 * Returns the default view model factory of the lazily resolved back stack entry, which is
 * resolved on first invoke.
 */
package com.brasaren.smartwater.hyd.ui.zones

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry

@Suppress("ClassStyle")
internal class ZoneSubDetailsViewModelFactoryProvider(private val backStackEntry: Lazy<NavBackStackEntry>) :
    Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory = backStackEntry.value.defaultViewModelProviderFactory
}
