/*
 * Returns the lazily resolved back stack entry's ViewModelStore, so view models kept there live as
 * long as that entry.
 */
package com.brasaren.smartwater.hyd.ui.zones

import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavBackStackEntry

@Suppress("ClassStyle")
internal class ZoneSubDetailsViewModelStoreProvider(private val backStackEntry: Lazy<NavBackStackEntry>) :
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = backStackEntry.value.viewModelStore
}
