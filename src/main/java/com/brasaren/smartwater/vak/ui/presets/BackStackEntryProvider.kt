/*
 * Looks up the back stack entry for the given navigation graph id through the fragment's
 * NavController, fresh on every call, for use as a producer function.
 */
package com.brasaren.smartwater.vak.ui.presets

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.findNavController

class BackStackEntryProvider constructor(private val fragment: Fragment, @IdRes private val navGraphId: Int) : Function0<NavBackStackEntry> {
	/**
	 * The navigation library throws IllegalArgumentException when no entry for navGraphId is on
	 * the back stack.
	 */
	override fun invoke() = fragment.findNavController().getBackStackEntry(navGraphId)
}
