/*
 * Supplies view model creation extras, using the caller's producer when one is given and otherwise
 * the back stack entry's defaults.
 */
package com.brasaren.smartwater.ui.migration

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavBackStackEntry

class FloMigrationLoginFragmentCreationExtras(
    val extrasProducer: (() -> CreationExtras)?,
    val backStackEntryDelegate: Lazy<NavBackStackEntry>
) : () -> CreationExtras {
    /**
     * The lazy entry is resolved only when the producer is null, because the producer's return
     * type is non-null.
     */
    override fun invoke(): CreationExtras = extrasProducer?.invoke()
        ?: backStackEntryDelegate.value.defaultViewModelCreationExtras
}
