/*
 * Returns the ViewModelStore of a lazily resolved owner.
 */
package com.brasaren.smartwater.ui.provisioning.register

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

@Suppress("FunctionName")
internal class ViewModelStoreProducer(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {

    /**
     * The owner is resolved on the first call and reused after that, but its store is read again
     * on each call.
     */
    public override operator fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
