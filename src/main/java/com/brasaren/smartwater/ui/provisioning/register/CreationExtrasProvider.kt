/*
 * Supplies the CreationExtras used when a view model is built, trying three sources in turn.
 */
package com.brasaren.smartwater.ui.provisioning.register

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider(private val extrasProducer: (() -> CreationExtras)?, private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> CreationExtras {
	/**
	 * An explicit producer wins. Without one, the owner's default extras are used if the owner has
	 * a default factory; otherwise CreationExtras.Empty is used.
	 */
	override fun invoke() = extrasProducer?.invoke() ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
}
