/*
 * Adapts a store-owner producer to a function type. Each call runs the wrapped producer again, and
 * nothing is cached.
 */
package com.brasaren.smartwater.ui.alerts

import androidx.lifecycle.ViewModelStoreOwner

class AlertsCenterFragmentOwnerProducer(private val ownerProducer: () -> ViewModelStoreOwner) :
    () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
