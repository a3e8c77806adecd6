package com.brasaren.smartwater.ui.provisioning.flo

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavBackStackEntry

/**
 * Provides the [CreationExtras] from the given producer, falling back to those of a Nav graph back stack entry.
 */
class NavGraphCreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val backStackEntry: Lazy<NavBackStackEntry>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // The back stack entry is resolved only when the producer is null or yields null.
        return (extrasProducer?.invoke() ?: backStackEntry.value.defaultViewModelCreationExtras)
    }
}
