/*
 * Hands out the hosting activity's default view-model factory, read through the fragment on each
 * call.
 */
package com.brasaren.smartwater.ui.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactory(private val fragment: Fragment) : Function0<ViewModelProvider.Factory> {
    override fun invoke() = fragment.requireActivity().defaultViewModelProviderFactory
}
