/*
 * Returns the caller's extras when a producer is given, otherwise the back stack entry's default
 * creation extras, resolving the lazy entry only in that case.
 */
package com.brasaren.smartwater.hyd.ui.zones

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavBackStackEntry

@Suppress("ClassStyle")
internal class ZoneSubDetailsCreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val backStackEntry: Lazy<NavBackStackEntry>
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: backStackEntry.value.defaultViewModelCreationExtras
    }
}
