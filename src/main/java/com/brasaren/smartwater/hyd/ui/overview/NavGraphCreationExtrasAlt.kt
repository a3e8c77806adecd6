/*
 * Yields CreationExtras for a graph-scoped ViewModel, preferring the caller's producer over the
 * entry's defaults.
 */
package com.brasaren.smartwater.hyd.ui.overview

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavBackStackEntry

class NavGraphCreationExtrasAlt(
    private val extrasProducer: (() -> CreationExtras)?,
    private val backStackEntry: Lazy<NavBackStackEntry>,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: backStackEntry.value.defaultViewModelCreationExtras
}
