/*
 * Returns the same fragment it was constructed with on every call.
 */
package com.brasaren.smartwater.ui.home

import androidx.fragment.app.Fragment

class FragmentOwnerProvider(private val fragment: Fragment) : Function0<Fragment> {
    override fun invoke() = fragment
}
