/*
 * Supplies creation extras for a view model scoped to a navigation graph. A non-null result from
 * the explicit producer wins; otherwise the back stack entry's default extras are used.
 */
package com.brasaren.smartwater.vak.ui.presets

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavBackStackEntry

class NavGraphExtrasProvider constructor(private val extrasProducer: Function0<CreationExtras>?, private val backStackEntry: Lazy<NavBackStackEntry>) : Function0<CreationExtras> {
	/**
	 * The back stack entry is resolved by the Lazy only when the producer is absent or returns
	 * null.
	 */
	override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: backStackEntry.value.defaultViewModelCreationExtras
}
