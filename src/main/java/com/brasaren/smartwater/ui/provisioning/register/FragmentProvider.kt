/*
 * Returns the same fragment it was built with on every call.
 */
package com.brasaren.smartwater.ui.provisioning.register

import androidx.fragment.app.Fragment

class FragmentProvider(private val fragment: Fragment) : () -> Fragment {
	override fun invoke() = fragment
}
