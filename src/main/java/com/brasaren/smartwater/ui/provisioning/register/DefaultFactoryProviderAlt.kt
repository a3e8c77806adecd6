/*
 * Chooses a view model factory: the owner's default factory when it offers one, otherwise the
 * fragment's.
 */
package com.brasaren.smartwater.ui.provisioning.register

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class DefaultFactoryProviderAlt(private val fragment: Fragment, private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> ViewModelProvider.Factory {
	/**
	 * The owner is reached through the Lazy, so it is only resolved when invoke first runs rather
	 * than at construction.
	 */
	override fun invoke() = (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
}
