/*
 * Returns the lazily resolved back-stack entry's ViewModelStore, scoping view models to that
 * entry.
 */
package com.brasaren.smartwater.ui.login

import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavBackStackEntry

fun navGraphViewModelStore(
    backStackEntry: Lazy<NavBackStackEntry>):
ViewModelStore {
    return backStackEntry.value.viewModelStore
}
