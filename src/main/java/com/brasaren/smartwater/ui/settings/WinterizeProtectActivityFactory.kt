package com.brasaren.smartwater.ui.settings

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/**
 * Supplies the host activity's default [ViewModelProvider.Factory] for an
 * activity-scoped view model.
 *
 * @param fragment The [Fragment] whose activity owns the view model
 */
class WinterizeProtectActivityFactory(private val fragment: Fragment) :
	Function0<ViewModelProvider.Factory> {

	override fun invoke(): ViewModelProvider.Factory {
		// Resolved on each call, so requireActivity throws IllegalStateException if the fragment
		// is detached at that moment.
		return fragment.requireActivity().defaultViewModelProviderFactory
	}

}
