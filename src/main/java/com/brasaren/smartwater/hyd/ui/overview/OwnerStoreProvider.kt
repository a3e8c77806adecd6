/*
 * Returns the ViewModelStore of a lazily resolved ViewModelStoreOwner; the owner is resolved on
 * the first invoke and reused afterwards.
 */
package com.brasaren.smartwater.hyd.ui.overview

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

@Suppress("FunctionName", "MissingJvmstatic")
internal class OwnerStoreProvider(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
