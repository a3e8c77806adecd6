/*
 * Provides creation extras for a graph-scoped view model, preferring an explicit producer over the
 * back stack entry's default extras.
 */
package com.brasaren.smartwater.ui.migration

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavBackStackEntry

class FloMigrationLoginFragmentCreationExtrasAlt(
    val extrasProducer: (() -> CreationExtras)?,
    val backStackEntryDelegate: Lazy<NavBackStackEntry>
) : () -> CreationExtras {
    /**
     * The fallback reads the lazy entry's value, so the entry is looked up on first use and must
     * exist then.
     */
    override fun invoke(): CreationExtras = extrasProducer?.invoke()
        ?: backStackEntryDelegate.value.defaultViewModelCreationExtras
}
