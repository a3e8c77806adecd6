/*
 * Returns the view-model store of the lazily resolved owner. The first invocation makes the
 * delegate create that owner.
 */
package com.brasaren.smartwater.flo.ui.settings

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

import kotlin.Lazy

class ViewModelStoreProducer(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () ->
        ViewModelStore {
    public override operator fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
