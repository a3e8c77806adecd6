/*
 * Calls the wrapped producer every time and passes its ViewModelStoreOwner back without change.
 */
package com.brasaren.smartwater.ui.provisioning.register

import androidx.lifecycle.ViewModelStoreOwner

class OwnerProducerAlt(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {
	override fun invoke() = ownerProducer()
}
