/*
 * Prefers the supplied extras producer; when it is null, reads the lazy back-stack entry,
 * resolving it on first access, and returns its default creation extras.
 */
package com.brasaren.smartwater.hyd.ui.zones

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavBackStackEntry

class NavGraphCreationExtras3(
    private val extrasProducer: (() -> CreationExtras)?,
    private val backStackEntryDelegate: Lazy<NavBackStackEntry>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke()
            ?: backStackEntryDelegate.value.defaultViewModelCreationExtras
    }

}
