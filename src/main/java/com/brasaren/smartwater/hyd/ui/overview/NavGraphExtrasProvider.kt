/*
 * Supplies ViewModel creation extras, preferring a caller-given producer and otherwise taking the
 * defaults of a lazily obtained back stack entry.
 */
package com.brasaren.smartwater.hyd.ui.overview

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavBackStackEntry

@Suppress("FunctionName", "MissingJvmstatic")
internal class NavGraphExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val backStackEntryDelegate: Lazy<NavBackStackEntry>,
) : Function0<CreationExtras> {

    override fun invoke(): CreationExtras {
        // The Lazy entry is resolved only when no extrasProducer was given.
        return extrasProducer?.invoke() ?: backStackEntryDelegate.value.defaultViewModelCreationExtras
    }
}
