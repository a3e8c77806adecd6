/*
 * Delegates each call to the wrapped producer and returns the owner it gives.
 */
package com.brasaren.smartwater.ui.provisioning.register

import androidx.lifecycle.ViewModelStoreOwner

class OwnerProducer(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {
	override fun invoke() = ownerProducer()
}
