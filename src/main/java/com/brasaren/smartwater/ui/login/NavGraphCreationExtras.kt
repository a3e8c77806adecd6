/*
 * Returns the producer's extras when a producer is given, otherwise the back-stack entry's
 * defaults; the lazy entry is resolved only in that fallback.
 */
package com.brasaren.smartwater.ui.login

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavBackStackEntry

fun navGraphCreationExtras(
    extrasProducer: (() -> CreationExtras)?,
    backStackEntry: Lazy<NavBackStackEntry>
): CreationExtras {
    return extrasProducer?.invoke() ?: backStackEntry.value.defaultViewModelCreationExtras
}
