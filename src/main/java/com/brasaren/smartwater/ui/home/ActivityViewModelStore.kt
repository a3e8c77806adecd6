/*
 * Yields the hosting activity's view-model store; requireActivity throws while the fragment is
 * detached.
 */
package com.brasaren.smartwater.ui.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStore(private val fragment: Fragment) : Function0<ViewModelStore> {
    override fun invoke() = fragment.requireActivity().viewModelStore
}
