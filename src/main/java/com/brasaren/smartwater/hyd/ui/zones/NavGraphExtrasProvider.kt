/*
 * Uses the caller's CreationExtras producer first, and forces the Lazy back stack entry for its
 * default extras only when that producer is null.
 */
package com.brasaren.smartwater.hyd.ui.zones

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavBackStackEntry

class NavGraphExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val backStackEntry: Lazy<NavBackStackEntry>
) : () -> CreationExtras {
    override fun invoke() = extrasProducer?.invoke() ?: backStackEntry.value.defaultViewModelCreationExtras
}
