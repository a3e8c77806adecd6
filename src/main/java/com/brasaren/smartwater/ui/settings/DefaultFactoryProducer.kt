/*
 * Chooses the ViewModelProvider.Factory for a ViewModel, using the owner's default factory when it
 * has one and the fragment's otherwise.
 */
package com.brasaren.smartwater.ui.settings

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class DefaultFactoryProducer(private val fragment: Fragment, private val ownerDelegate: Lazy<ViewModelStoreOwner>) :
    () -> ViewModelProvider.Factory {
    /**
     * Each call resolves ownerDelegate, so the owner must be obtainable by then. Plain
     * ViewModelStoreOwners fall back to the fragment.
     */
    override fun invoke(): ViewModelProvider.Factory =
        (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
}
