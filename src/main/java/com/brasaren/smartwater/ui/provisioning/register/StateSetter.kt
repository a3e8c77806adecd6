/*
 * Forwards each state string it receives to the fragment's view model through setState.
 */
package com.brasaren.smartwater.ui.provisioning.register

internal class StateSetter(private val fragment: ExtraLocationInfoFragment) : (String) -> Unit {

	override fun invoke(state: String) {
		fragment.viewModel.setState(state)
	}

}
