package com.brasaren.smartwater.ui.settings

import androidx.fragment.app.Fragment

/**
 * Returns the fragment the view model is scoped to.
 */
internal class FragmentProducer(private val fragment: Fragment) : () -> Fragment {
    /**
     * Always returns the same fragment instance passed in at construction.
     */
    override fun invoke(): Fragment = fragment
}
