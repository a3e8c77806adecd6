/*
 * Wraps a fragment as a function that returns that same fragment on every call.
 */
package com.brasaren.smartwater.ui.home

import androidx.fragment.app.Fragment

class HomeFragmentThisFragment6(private val thisFragment: Fragment) :
    (() -> Fragment) {
    override fun invoke(): Fragment {
        return thisFragment
    }
}
