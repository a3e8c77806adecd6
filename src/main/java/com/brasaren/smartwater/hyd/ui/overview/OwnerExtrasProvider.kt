/*
 * Supplies ViewModel creation extras: a caller-given producer wins, otherwise the extras come from
 * a lazily resolved ViewModelStoreOwner.
 */
package com.brasaren.smartwater.hyd.ui.overview

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

@Suppress("FunctionName", "MissingJvmstatic")
internal class OwnerExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: run {
            val owner = ownerDelegate.value
            // Owners that do not implement HasDefaultViewModelProviderFactory have no default
            // extras, so CreationExtras.Empty is returned instead.
            if (owner is HasDefaultViewModelProviderFactory) {
                owner.defaultViewModelCreationExtras
            } else {
                CreationExtras.Empty
            }
        }
    }
}
