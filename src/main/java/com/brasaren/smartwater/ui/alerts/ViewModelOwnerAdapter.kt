package com.brasaren.smartwater.ui.alerts

import androidx.lifecycle.ViewModelStoreOwner

// Casts the produced owner to a ViewModelStoreOwner
class ViewModelOwnerAdapter(private val ownerProducer: Function0<Any?>) :
    () -> ViewModelStoreOwner {
    /**
     * Throws if the produced owner is null or not a ViewModelStoreOwner.
     */
    override fun invoke(): ViewModelStoreOwner =
        ownerProducer() as ViewModelStoreOwner
}
