/*
 * Hands back the fragment given at construction, unchanged, on each invocation.
 */
package com.brasaren.smartwater.ui.home

import androidx.fragment.app.Fragment

class FragmentProvider(private val fragment: Fragment) : Function0<Fragment> {
    override fun invoke() = fragment
}
