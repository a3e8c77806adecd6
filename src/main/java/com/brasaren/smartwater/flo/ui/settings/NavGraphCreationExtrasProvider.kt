package com.brasaren.smartwater.flo.ui.settings

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavBackStackEntry

/**
 * Provides the CreationExtras from [extrasProducer], falling back to the default
 * CreationExtras of the lazily resolved nav graph [NavBackStackEntry].
 */
public class NavGraphCreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val backStackEntryDelegate: Lazy<NavBackStackEntry>,
) : () -> CreationExtras {
    /**
     * A null producer and a producer returning null both fall back to the entry's default extras.
     */
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: backStackEntryDelegate.value.defaultViewModelCreationExtras
}
