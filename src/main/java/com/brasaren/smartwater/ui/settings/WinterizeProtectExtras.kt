package com.brasaren.smartwater.ui.settings

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy

/**
 * Supplies the [CreationExtras] for a fragment-scoped view model: the ones from
 * [extrasProducer] if given, otherwise the owner's defaults, or empty extras when
 * the owner has none.
 *
 * @param extrasProducer A [Function0] that is used to provide [CreationExtras]
 * @param ownerDelegate The [Lazy] interface to the [ViewModelStoreOwner]
 */
class WinterizeProtectExtras(
	private val extrasProducer: (() -> CreationExtras)?,
	private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<CreationExtras> {

	override fun invoke(): CreationExtras {
		// A supplied producer takes precedence even when the owner also has default extras.
		return if (extrasProducer != null) {
			extrasProducer.invoke()
		} else if (ownerDelegate.value is HasDefaultViewModelProviderFactory) {
			(ownerDelegate.value as HasDefaultViewModelProviderFactory).defaultViewModelCreationExtras
		} else {
			// Owners without HasDefaultViewModelProviderFactory yield empty extras instead of an
			// error, so factories get no keys from them.
			CreationExtras.Empty
		}
	}

}
