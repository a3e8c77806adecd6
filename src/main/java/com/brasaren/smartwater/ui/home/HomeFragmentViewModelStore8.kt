/*
 * Returns the view model store of the lazily resolved owner, creating the owner on first access.
 */
package com.brasaren.smartwater.ui.home

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class HomeFragmentViewModelStore8(private val ownerLazy: Lazy<ViewModelStoreOwner>) :
    (() -> ViewModelStore) {
    override fun invoke(): ViewModelStore {
        return ownerLazy.value.viewModelStore
    }
}
