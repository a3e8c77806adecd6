package com.brasaren.smartwater.ui.login

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.findNavController

/**
 * Returns the saved [NavBackStackEntry] for a provided [navGraphId]
 */
fun Fragment.navGraphBackStackEntry(@IdRes navGraphId: Int): NavBackStackEntry {
    // Throws IllegalArgumentException when navGraphId is not on the current back stack.
    return findNavController().getBackStackEntry(navGraphId)
}
