/*
 * Adapts a function that produces a ViewModelStoreOwner into a class.
 */
package com.brasaren.smartwater.ui.provisioning.register

import androidx.lifecycle.ViewModelStoreOwner

@Suppress("FunctionName")
internal class StoreOwnerProducer(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {
    /**
     * Calls ownerProducer again on every invoke and caches nothing.
     */
    public override operator fun invoke(): ViewModelStoreOwner = ownerProducer()
}
