/*
 * Returns the back stack entry's ViewModelStore, so view models live as long as that entry.
 */
package com.brasaren.smartwater.flo.ui.settings

import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavBackStackEntry

class SettingsNavGraphViewModelStore(
    private val backStackEntry: Lazy<NavBackStackEntry>,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return backStackEntry.value.viewModelStore
    }
}
