/*
 * Delegates to ownerProducer on every invoke without caching, so each call may yield a different
 * ViewModelStoreOwner.
 */
package com.brasaren.smartwater.hyd.ui.overview

import androidx.lifecycle.ViewModelStoreOwner

@Suppress("FunctionName", "MissingJvmstatic")
internal class OwnerProvider(private val ownerProducer: () -> ViewModelStoreOwner) :
    () -> ViewModelStoreOwner {

    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}
