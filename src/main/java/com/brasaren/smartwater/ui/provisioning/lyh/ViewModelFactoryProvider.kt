/*
 * Supplies the default view model factory of a lazily resolved back stack entry, so view models
 * are built with that entry's defaults.
 */
package com.brasaren.smartwater.ui.provisioning.lyh

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry

/**
 * Provides the back stack entry's default [ViewModelProvider.Factory].
 */
class ViewModelFactoryProvider(
  private val backStackEntry: Lazy<NavBackStackEntry>,
) : (() -> ViewModelProvider.Factory) {
  override operator fun invoke(): ViewModelProvider.Factory {
    // Reading value resolves the lazy entry on the first call.
    return backStackEntry.value.defaultViewModelProviderFactory
  }
}
