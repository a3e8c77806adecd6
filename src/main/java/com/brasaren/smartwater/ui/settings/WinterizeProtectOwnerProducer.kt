package com.brasaren.smartwater.ui.settings

import androidx.lifecycle.ViewModelStoreOwner

/**
 * Supplies the [ViewModelStoreOwner] returned by [ownerProducer].
 *
 * @param ownerProducer The [Function0] which returns the [ViewModelStoreOwner]
 */
class WinterizeProtectOwnerProducer(private val ownerProducer: () -> ViewModelStoreOwner) :
	Function0<ViewModelStoreOwner> {

	override fun invoke(): ViewModelStoreOwner {
		// Calls ownerProducer on each invoke without caching its result.
		return ownerProducer()
	}

}
