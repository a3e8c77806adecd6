/*
 * Supplies view model creation extras. The producer is used when one is given; otherwise it falls
 * back to the default extras of the lazily resolved back stack entry.
 */
package com.brasaren.smartwater.flo.ui.settings

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavBackStackEntry

class SettingsNavGraphCreationExtrasAlt(
    private val extrasProducer: (() -> CreationExtras)?,
    private val backStackEntry: Lazy<NavBackStackEntry>,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke()
            ?: backStackEntry.value.defaultViewModelCreationExtras
    }
}
