package com.brasaren.smartwater.ui.provisioning.flo

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry

/**
 * Provides the [ViewModelProvider.Factory] of a Nav graph back stack entry.
 */
class NavGraphFactoryProvider(
    private val backStackEntry: Lazy<NavBackStackEntry>
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // As with the store, the graph entry is looked up only when the factory is first
        // requested.
        return backStackEntry.value.defaultViewModelProviderFactory
    }
}
