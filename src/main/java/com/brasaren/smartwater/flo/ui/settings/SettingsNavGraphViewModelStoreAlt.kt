/*
 * Returns the ViewModelStore of a lazily resolved back stack entry, which ties view model lifetime
 * to that entry.
 */
package com.brasaren.smartwater.flo.ui.settings

import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavBackStackEntry

class SettingsNavGraphViewModelStoreAlt(
    private val backStackEntry: Lazy<NavBackStackEntry>,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return backStackEntry.value.viewModelStore
    }
}
