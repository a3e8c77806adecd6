/*
 * Forwards each city string it receives to the fragment's view model through setCity.
 */
package com.brasaren.smartwater.ui.provisioning.register

internal class CitySetter(private val fragment: ExtraLocationInfoFragment) : (String) -> Unit {

	override fun invoke(city: String) {
		fragment.viewModel.setCity(city)
	}

}
