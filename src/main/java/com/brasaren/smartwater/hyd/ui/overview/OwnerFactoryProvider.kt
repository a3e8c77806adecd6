/*
 * Chooses the ViewModelProvider.Factory for a lazily resolved owner, using the owner's own default
 * factory when it has one.
 */
package com.brasaren.smartwater.hyd.ui.overview

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

@Suppress("FunctionName", "MissingJvmstatic")
internal class OwnerFactoryProvider(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        val owner = ownerDelegate.value
        return if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelProviderFactory
        } else {
            // Owners without a default factory, such as a plain ViewModelStoreOwner, fall back to
            // the hosting fragment's default factory.
            fragment.defaultViewModelProviderFactory
        }
    }
}
