/*
 * Each call gives back the fragment passed to the constructor, unchanged.
 */
package com.brasaren.smartwater.ui.provisioning.register

import androidx.fragment.app.Fragment

class FragmentProviderAlt(private val fragment: Fragment) : () -> Fragment {
	override fun invoke() = fragment
}
