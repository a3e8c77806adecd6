/*
 * Navigation helpers for fragments. They tie the activity's action bar to the NavController, check
 * the back stack, and guard navigate and popBackStack. When the fragment is not in a usable state,
 * the guarded helpers skip the NavController call and record a non-fatal exception in Crashlytics
 * instead. A late click or callback is thus logged rather than acted on.
 */
package com.brasaren.smartwater.extensions

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavDirections
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.brasaren.smartwater.MainActivity

/**
 * The ids in sets become top-level destinations, so the action bar shows no Up arrow on them. With
 * no openable layout and a fallback that returns false, a failed Up is reported as unhandled.
 */
fun Fragment.removeAppToolbar(sets: Set<Int>, activity: MainActivity) {
    val appBarConfiguration =
        AppBarConfiguration.Builder(sets)
            .setOpenableLayout(null)
            .setFallbackOnNavigateUpListener { false }
            .build()
    val navController = this.findNavController()

    // If the cast throws, the stack trace is printed and the action bar stays as it was.
    try {
        NavigationUI.setupActionBarWithNavController(
            activity as AppCompatActivity,
            navController,
            appBarConfiguration
        )
    }catch (e: ClassCastException) {
        e.printStackTrace()
    }
}

/**
 * The function helps us to determine if a
 * fragment is in back stack or not
 *
 * @param destinationId
 * @return returns true if the destination fragment is in back stack
 */
fun Fragment.isFragmentInBackStack(destinationId: Int) : Boolean {
    // getBackStackEntry throws when the id is not on the back stack. Any exception, including one
    // from findNavController, maps to false.
    return try {
        findNavController()
            .getBackStackEntry(destinationId)
        true
    } catch (_: Exception) {
        false
    }
}

fun Fragment.safeNavigate(destination: NavDirections) {
    // Navigates only while the view lifecycle is STARTED or RESUMED. The fragment must have a view
    // when this is called, because viewLifecycleOwner throws otherwise.
    if (viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
        findNavController().navigate(destination)
    } else {
        FirebaseCrashlytics.getInstance().recordException(
            Throwable("Fragment not in valid lifecycle state for navigation")
        )
    }
}

fun Fragment.safePopBackStack() {
    // Check if current destination matches actual fragment
    val currentDestination = findNavController().currentDestination
        ?.let { it as? FragmentNavigator.Destination }
    // Pops only when the current destination is this fragment's own class. A dialog or other
    // non-fragment destination casts to null and is reported instead, and so is a repeat pop after
    // this fragment was already left.
    if (currentDestination?.className == this.javaClass.name) {
        findNavController().popBackStack()
    } else {
        FirebaseCrashlytics.getInstance().recordException(
            Throwable("${this.javaClass.simpleName} not in valid state for back navigation")
        )
    }
}
