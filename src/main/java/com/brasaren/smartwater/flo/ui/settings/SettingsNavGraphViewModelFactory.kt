/*
 * Returns the default view model factory of a back stack entry. The entry is resolved on the first
 * read of the Lazy.
 */
package com.brasaren.smartwater.flo.ui.settings

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry

class SettingsNavGraphViewModelFactory(
    private val backStackEntry: Lazy<NavBackStackEntry>,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return backStackEntry.value.defaultViewModelProviderFactory
    }
}
