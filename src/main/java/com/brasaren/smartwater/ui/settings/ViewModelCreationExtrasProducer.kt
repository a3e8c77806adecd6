package com.brasaren.smartwater.ui.settings

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * A light-weight lambda to return the [CreationExtras] from the given producer, falling back to
 * the owner's [HasDefaultViewModelProviderFactory.defaultViewModelCreationExtras] or
 * [CreationExtras.Empty].
 */
internal class ViewModelCreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    /**
     * The explicit extras producer wins when one is given. Otherwise the owner's default extras
     * are used, and an owner without defaults gets empty extras.
     */
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke()
            ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)
                ?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
}
