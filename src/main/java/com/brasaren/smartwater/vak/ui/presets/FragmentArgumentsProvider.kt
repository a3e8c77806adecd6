/*
 * Supplies the fragment's arguments bundle on demand, and throws IllegalStateException instead of
 * returning null when the fragment has none.
 */
package com.brasaren.smartwater.vak.ui.presets

import android.os.Bundle
import androidx.fragment.app.Fragment

class FragmentArgumentsProvider constructor(private val fragment: Fragment) : Function0<Bundle> {
	override fun invoke(): Bundle {
		val arguments = fragment.arguments

		if (arguments != null) {
			return arguments
		}

		throw IllegalStateException("Fragment $fragment has null arguments")
	}
}
