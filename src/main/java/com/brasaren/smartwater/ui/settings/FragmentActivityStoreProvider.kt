/*
 * Supplies the host activity's ViewModelStore. requireActivity throws if the fragment is not
 * attached.
 */
package com.brasaren.smartwater.ui.settings

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class FragmentActivityStoreProvider(private val fragment: Fragment) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
