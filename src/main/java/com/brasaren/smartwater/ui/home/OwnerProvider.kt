/*
 * Delegates to the given owner producer, re-invoking it on every call.
 */
package com.brasaren.smartwater.ui.home

import androidx.lifecycle.ViewModelStoreOwner

class OwnerProvider(
    private val ownerProducer: Function0<ViewModelStoreOwner>
) : Function0<ViewModelStoreOwner> {
    override fun invoke() = ownerProducer()
}
