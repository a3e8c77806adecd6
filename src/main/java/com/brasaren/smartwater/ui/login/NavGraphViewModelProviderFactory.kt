/*
 * Resolves the lazy back-stack entry and returns its default ViewModel factory.
 */
package com.brasaren.smartwater.ui.login

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry

fun navGraphViewModelProviderFactory(
    backStackEntry: Lazy<NavBackStackEntry>): ViewModelProvider.Factory {
    return backStackEntry.value.defaultViewModelProviderFactory
}
