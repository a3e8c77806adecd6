/*
 * Returns the same fragment on every invocation.
 */
package com.brasaren.smartwater.flo.ui.settings

import androidx.fragment.app.Fragment

class FragmentProvider(private val fragment: Fragment) : () -> Fragment {
    public override operator fun invoke(): Fragment = fragment
}
