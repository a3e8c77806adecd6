/*
 * Calls the wrapped owner function on every invocation and caches nothing.
 */
package com.brasaren.smartwater.flo.ui.settings

import androidx.lifecycle.ViewModelStoreOwner

class OwnerProducer(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {
    public override operator fun invoke(): ViewModelStoreOwner = ownerProducer()
}
