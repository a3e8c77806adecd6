/*
 * Exposes the ViewModelStore of a lazily resolved navigation back stack entry, so ViewModels kept
 * there live as long as that entry.
 */
package com.brasaren.smartwater.hyd.ui.overview

import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavBackStackEntry

@Suppress("FunctionName", "MissingJvmstatic")
internal class NavGraphStoreProvider(
    private val backStackEntryDelegate: Lazy<NavBackStackEntry>,
) : Function0<ViewModelStore> {

    override fun invoke(): ViewModelStore {
        return backStackEntryDelegate.value.viewModelStore
    }
}
