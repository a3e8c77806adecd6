package com.brasaren.smartwater.ui.alerts

import androidx.fragment.app.Fragment

// Supplies the fragment itself as the view model owner
class FragmentOwnerProducer(private val fragment: Fragment) :
    () -> Fragment {
    /**
     * Always the same fragment, so view models are scoped to it.
     */
    override fun invoke(): Fragment {
        return fragment
    }
}
