/*
 * Wraps a fragment as a producer that returns that same fragment on every call.
 */
package com.brasaren.smartwater.ui.alerts

import androidx.fragment.app.Fragment

class AlertsCenterFragmentHost(private val fragment: Fragment) : () -> Fragment {

    override fun invoke(): Fragment = fragment
}
