// Stand-in for androidx.hilt:hilt-navigation-fragment (not served here): only the members this app calls.
package androidx.hilt.navigation.fragment

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.lifecycle.ViewModel
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels

/** A view model scoped to the navigation graph navGraphId, created by Hilt. */
inline fun <reified VM : ViewModel> Fragment.hiltNavGraphViewModels(@IdRes navGraphId: Int): Lazy<VM> {
    val backStackEntry by lazy { findNavController().getBackStackEntry(navGraphId) }
    return navGraphViewModels(navGraphId) { HiltViewModelFactory(requireActivity(), backStackEntry) }
}
