/*
 * Resolves CreationExtras in the same way, with an explicit return type. A non-null producer's
 * result is returned as is. Without a producer, it returns the owner's default creation extras, or
 * CreationExtras.Empty, and only then resolves the owner.
 */
package com.brasaren.smartwater.ui.alerts

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class AlertsCenterFragmentExtrasAlt(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {

    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: run {
        val owner = ownerDelegate.value
        if (owner is HasDefaultViewModelProviderFactory)
            owner.defaultViewModelCreationExtras
        else
            CreationExtras.Empty
    }
}
