package com.brasaren.smartwater.flo.ui.settings

import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavBackStackEntry

/**
 * Provides the ViewModelStore of the lazily resolved nav graph [NavBackStackEntry].
 */
public class NavGraphViewModelStoreProvider(
    private val backStackEntryDelegate: Lazy<NavBackStackEntry>,
) : () -> ViewModelStore {
    /**
     * Reading value resolves the back stack entry on first use; later calls reuse it.
     */
    override fun invoke(): ViewModelStore =
        backStackEntryDelegate.value.viewModelStore
}
