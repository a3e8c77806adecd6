package com.brasaren.smartwater.ui.settings

import androidx.fragment.app.Fragment

class FragmentProducer(private val fragment: Fragment) : () -> Fragment {
    /**
     * Always returns the same fragment it was constructed with.
     */
    override fun invoke(): Fragment = fragment
}
