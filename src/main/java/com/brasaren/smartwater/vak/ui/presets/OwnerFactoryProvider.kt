/*
 * Chooses the view model factory for an owner. It uses the owner's own default factory when the
 * owner exposes one, and otherwise the hosting fragment's default factory.
 */
package com.brasaren.smartwater.vak.ui.presets

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class OwnerFactoryProvider constructor(
	private val fragment: Fragment,
	private val owner: Lazy<ViewModelStoreOwner>,
) : Function0<ViewModelProvider.Factory> {
	override fun invoke(): ViewModelProvider.Factory {
		// owner.value resolves the Lazy on the first call, and later calls reuse that same owner.
		return (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
			?: fragment.defaultViewModelProviderFactory
	}
}
