/*
 * Forwards each street string it receives to the fragment's view model through setStreet.
 */
package com.brasaren.smartwater.ui.provisioning.register

internal class StreetSetter(private val fragment: ExtraLocationInfoFragment) : (String) -> Unit {

	override fun invoke(street: String) {
		fragment.viewModel.setStreet(street)
	}

}
