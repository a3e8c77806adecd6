/*
 * Supplies CreationExtras on demand. It prefers the given producer, then the owner's default
 * extras when the owner has a default factory, and otherwise CreationExtras.Empty. The owner is
 * resolved from its Lazy only when no producer is given.
 */
package com.brasaren.smartwater.ui.provisioning.flo

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal class FloViewModelCreationExtras(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: kotlin.Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke()
            ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
