/*
 * Returns the ViewModelStore of a lazily resolved owner, and the owner is looked up on the first
 * request.
 */
package com.brasaren.smartwater.ui.alerts

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class AlertsCenterFragmentStore(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
