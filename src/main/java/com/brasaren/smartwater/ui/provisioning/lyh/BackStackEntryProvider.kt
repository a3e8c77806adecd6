/*
 * A function object that resolves one navigation graph's back stack entry through the fragment's
 * NavController.
 */
package com.brasaren.smartwater.ui.provisioning.lyh

import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.findNavController

class BackStackEntryProvider(
  private val fragment: Fragment,
  private val navGraphId: Int,
) : () -> NavBackStackEntry {
  override operator fun invoke(): NavBackStackEntry {
    // This is looked up again on every call, and the NavController throws if the graph is not on
    // the back stack.
    return fragment.findNavController().getBackStackEntry(navGraphId)
  }
}
