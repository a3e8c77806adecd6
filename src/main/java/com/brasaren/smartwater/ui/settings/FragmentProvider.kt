/*
 * Wraps a fragment in a function that returns it on each call.
 */
package com.brasaren.smartwater.ui.settings

import androidx.fragment.app.Fragment

internal class FragmentProvider(private val fragment: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment {
        return fragment
    }
}
