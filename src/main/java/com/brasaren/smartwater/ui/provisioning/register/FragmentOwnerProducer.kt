/*
 * Wraps a fragment in a function that returns that same fragment on each call.
 */
package com.brasaren.smartwater.ui.provisioning.register

import androidx.fragment.app.Fragment

@Suppress("FunctionName")
internal class FragmentOwnerProducer(
    private val fragment: Fragment
) : () -> Fragment {
    public override operator fun invoke() = fragment
}
