/*
 * Wraps an already created Fragment as a no-argument function that returns that same instance.
 */
package com.brasaren.smartwater.hyd.ui.overview

import androidx.fragment.app.Fragment

@Suppress("FunctionName", "MissingJvmstatic")
internal class FragmentProvider(private val fragment: Fragment) : () -> Fragment {

    override fun invoke(): Fragment {
        return fragment
    }
}
