/*
 * Forwards to the given owner producer, returning its result on each call.
 */
package com.brasaren.smartwater.ui.home

import androidx.lifecycle.ViewModelStoreOwner

class HomeFragmentViewModelOwner7(private val ownerProducer: () -> ViewModelStoreOwner) :
    (() -> ViewModelStoreOwner) {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
