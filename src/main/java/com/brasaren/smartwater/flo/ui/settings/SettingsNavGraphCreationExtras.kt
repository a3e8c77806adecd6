/*
 * Supplies view model creation extras. A non-null producer always wins; otherwise the extras come
 * from the lazily resolved back stack entry's defaults.
 */
package com.brasaren.smartwater.flo.ui.settings

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavBackStackEntry

class SettingsNavGraphCreationExtras(
    private val extrasProducer: (() -> CreationExtras)?,
    private val backStackEntry: Lazy<NavBackStackEntry>,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke()
            ?: backStackEntry.value.defaultViewModelCreationExtras
    }
}
