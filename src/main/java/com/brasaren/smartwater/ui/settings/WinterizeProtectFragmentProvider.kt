package com.brasaren.smartwater.ui.settings

import androidx.fragment.app.Fragment

/**
 * Supplies the fragment itself as the owner of a fragment-scoped view model.
 *
 * @param fragment The [Fragment] owning the view model
 */
class WinterizeProtectFragmentProvider(private val fragment: Fragment) :
	Function0<Fragment> {

	/**
	 * Returns the same fragment on every call; no new owner is created.
	 */
	override fun invoke() = fragment

}
