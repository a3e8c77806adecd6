/*
 * Returns the same wrapped fragment on every call, as a producer function.
 */
package com.brasaren.smartwater.vak.ui.presets

import androidx.fragment.app.Fragment

class FragmentProvider constructor(private val fragment: Fragment) : Function0<Fragment> {
	override fun invoke() = fragment
}
