/*
 * Picks the ViewModelProvider.Factory for a ViewModel lookup: the owner's default factory if the
 * owner provides one, and otherwise the fragment's own default factory.
 */
package com.brasaren.smartwater.ui.provisioning.register

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

@Suppress("FunctionName")
internal class ViewModelFactoryProducer(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    /**
     * Accessing ownerDelegate.value forces the lazy owner. An owner that does not implement
     * HasDefaultViewModelProviderFactory falls back to the fragment.
     */
    public override operator fun invoke(): ViewModelProvider.Factory =
        (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
}
