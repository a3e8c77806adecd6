/*
 * Forwards each call to the wrapped owner producer and returns whichever ViewModelStoreOwner it
 * yields.
 */
package com.brasaren.smartwater.vak.ui.presets

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelOwnerProvider constructor(private val ownerProducer: Function0<ViewModelStoreOwner>) : Function0<ViewModelStoreOwner> {
    override fun invoke() = ownerProducer()
}
