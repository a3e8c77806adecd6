package com.brasaren.smartwater.ui.provisioning.lyh

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavBackStackEntry

/**
 * Provides the [CreationExtras] from [extrasProducer], falling back to the back stack entry's defaults.
 */
class CreationExtrasProvider(
  private val extrasProducer: (() -> CreationExtras)?,
  private val backStackEntry: Lazy<NavBackStackEntry>,
) : () -> CreationExtras {
  override operator fun invoke(): CreationExtras {
    // The lazy back stack entry is touched only when no extrasProducer is given.
    return extrasProducer?.invoke() ?: backStackEntry.value.defaultViewModelCreationExtras
  }
}
