/*
 * Supplies the view model store of a lazily resolved back stack entry, so view models are scoped
 * to that entry.
 */
package com.brasaren.smartwater.ui.provisioning.lyh

import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavBackStackEntry

class ViewModelStoreProvider(
  private val backStackEntry: Lazy<NavBackStackEntry>,
) : () -> ViewModelStore {
  override operator fun invoke(): ViewModelStore {
    return backStackEntry.value.viewModelStore
  }
}
