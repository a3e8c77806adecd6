package com.brasaren.smartwater.ui.provisioning.flo

import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavBackStackEntry

/**
 * Provides the [ViewModelStore] of a Nav graph back stack entry.
 */
class NavGraphViewModelStoreProvider(
    private val backStackEntry: Lazy<NavBackStackEntry>
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        // Reading the lazy entry here defers the graph lookup until the store is first needed.
        return backStackEntry.value.viewModelStore
    }
}
