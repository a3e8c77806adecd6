/*
 * Looks up the back stack entry for navGraphId through the fragment's NavController, and repeats
 * the lookup on every call.
 */
package com.brasaren.smartwater.ui.provisioning.register

import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.findNavController

class NavGraphBackStackEntryProvider(private val fragment: Fragment, private val navGraphId: Int) : () -> NavBackStackEntry {
	override fun invoke() = fragment.findNavController().getBackStackEntry(navGraphId)
}
