/*
 * Supplies the CreationExtras used to build a ViewModel, taken from the first source that is
 * available.
 */
package com.brasaren.smartwater.ui.provisioning.register

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

@Suppress("FunctionName")
internal class ViewModelExtras4(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    /**
     * Tries the caller's producer first if it is non-null, then the owner's default extras if the
     * owner implements HasDefaultViewModelProviderFactory, and otherwise returns
     * CreationExtras.Empty. Reading ownerDelegate.value resolves the lazy owner.
     */
    public override fun invoke(): CreationExtras =
        extrasProducer?.invoke()
            ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
}
