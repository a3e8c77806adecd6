/*
 * Gives the default ViewModelProvider.Factory of a lazily held back stack entry; the entry is
 * resolved on the first invoke and reused after that.
 */
package com.brasaren.smartwater.hyd.ui.overview

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry

@Suppress("FunctionName", "MissingJvmstatic")
internal class NavGraphFactoryProviderAlt(
    private val backStackEntryDelegate: Lazy<NavBackStackEntry>,
) : Function0<ViewModelProvider.Factory> {

    override fun invoke(): ViewModelProvider.Factory {
        return backStackEntryDelegate.value.defaultViewModelProviderFactory
    }
}
