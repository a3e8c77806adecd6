/*
 * Picks creation extras in three steps: a non-null result from the explicit producer, else the
 * owner's default extras when the owner provides defaults, else CreationExtras.Empty.
 */
package com.brasaren.smartwater.vak.ui.presets

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class OwnerExtrasProvider constructor(
	private val extrasProducer: Function0<CreationExtras>?, private val owner: Lazy<ViewModelStoreOwner>
) : Function0<CreationExtras> {
	/**
	 * For example, with no producer and an owner that implements only ViewModelStoreOwner, the
	 * cast gives null and the result is Empty.
	 */
	override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
}
