/*
 * Gives CreationExtras for a nav-graph-scoped view model: the producer's result when a producer is
 * given, otherwise the back stack entry's default extras.
 */
package com.brasaren.smartwater.ui.provisioning.register

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavBackStackEntry

class NavGraphCreationExtrasProvider(private val extrasProducer: (() -> CreationExtras)?, private val backStackEntryDelegate: Lazy<NavBackStackEntry>) : () -> CreationExtras {
	override fun invoke() = extrasProducer?.invoke() ?: backStackEntryDelegate.value.defaultViewModelCreationExtras
}
