/*
 * Supplies the ViewModelStore owned by the lazy back-stack entry, resolving the entry on first
 * call.
 */
package com.brasaren.smartwater.hyd.ui.zones

import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavBackStackEntry

class NavGraphViewModelStore3(
    private val backStackEntryDelegate: Lazy<NavBackStackEntry>
) : () -> ViewModelStore {
    override fun invoke() =
        backStackEntryDelegate.value.viewModelStore
}
