/*
 * Picks the ViewModelProvider.Factory for a view model and prefers the owner's own default
 * factory.
 */
package com.brasaren.smartwater.ui.provisioning.register

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class DefaultFactoryProvider(private val fragment: Fragment, private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> ViewModelProvider.Factory {
	/**
	 * When the owner does not implement HasDefaultViewModelProviderFactory, the fragment's default
	 * factory is returned instead. The lazy owner is read on each call.
	 */
	override fun invoke() = (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
}
