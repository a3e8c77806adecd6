package com.brasaren.smartwater.ui.alerts

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

import kotlin.Lazy

// Supplies the view model store of the lazily resolved owner
class ViewModelStoreProducer(private val ownerDelegate: Lazy<ViewModelStoreOwner>) :
    () -> ViewModelStore {
    /**
     * Resolves the lazy owner on first use and returns its store.
     */
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
