package com.brasaren.smartwater.ui.settings

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * A light-weight lambda to return the [ViewModelStore] of the lazily resolved
 * [ViewModelStoreOwner].
 */
internal class ViewModelStoreProducer(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    /**
     * Reading the lazy value here resolves the owner on first call rather than at construction.
     */
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
