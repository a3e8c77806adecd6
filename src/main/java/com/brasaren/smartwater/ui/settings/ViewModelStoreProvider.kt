/*
 * Exposes the resolved owner's ViewModelStore as a no-argument function.
 */
package com.brasaren.smartwater.ui.settings

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

/**
 * Supplies the ViewModelStore of the lazily resolved owner.
 */
internal class ViewModelStoreProvider(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        // The first access to value runs the lazy owner producer; later calls reuse that same
        // owner.
        return ownerDelegate.value.viewModelStore
    }
}
