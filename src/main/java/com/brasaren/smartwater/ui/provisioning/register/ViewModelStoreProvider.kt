/*
 * Returns the ViewModelStore of the owner held by ownerDelegate, and resolves the lazy owner on
 * first use.
 */
package com.brasaren.smartwater.ui.provisioning.register

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
	override fun invoke() = ownerDelegate.value.viewModelStore
}
