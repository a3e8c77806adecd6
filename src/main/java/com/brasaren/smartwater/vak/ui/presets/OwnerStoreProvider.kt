/*
 * Returns the owner's view model store, resolving the Lazy on the first call and reusing the
 * result afterwards.
 */
package com.brasaren.smartwater.vak.ui.presets

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class OwnerStoreProvider constructor(private val owner: Lazy<ViewModelStoreOwner>) : Function0<ViewModelStore> {
	override fun invoke() = owner.value.viewModelStore
}
