package com.brasaren.smartwater.ui.settings

import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavBackStackEntry

import kotlin.Lazy

/**
 * Kotlin function for retrieving the ViewModelStore associated with the NavGraph.
 */
public class NavGraphViewModelStoreProvider(
    private val backStackEntryDelegate: Lazy<NavBackStackEntry>
) : () -> ViewModelStore {
    /**
     * The lazy entry resolves on first call; stored view models live as long as the graph.
     */
    override fun invoke(): ViewModelStore = backStackEntryDelegate.value.viewModelStore
}
