package com.brasaren.smartwater.ui.settings

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

/**
 * Supplies the [ViewModelStore] of the lazily resolved owner.
 *
 * @param ownerDelegate The [Lazy] interface to the [ViewModelStoreOwner]
 */
class WinterizeProtectStore(private val ownerDelegate: Lazy<ViewModelStoreOwner>) :
	Function0<ViewModelStore> {

	override fun invoke(): ViewModelStore {
		// Reading value resolves the owner on first use; later calls reuse that same owner.
		return ownerDelegate.value.viewModelStore
	}

}
