/*
 * Wraps an owner-producing lambda and invokes it freshly on each call rather than caching an
 * owner.
 */
package com.brasaren.smartwater.ui.settings

import androidx.lifecycle.ViewModelStoreOwner

class OwnerProducer(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
