/*
 * Helpers for passing results between navigation destinations through a back stack entry's
 * SavedStateHandle, plus delay and attachment guards. A result is written into an entry's handle,
 * then read when that entry resumes. The key is removed after reading so the result is delivered
 * once. The observer is detached when the reading fragment's view is destroyed.
 */
package com.brasaren.smartwater.base.extensions

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.navigation.fragment.findNavController

import com.amazonaws.mobile.auth.core.internal.util.ThreadUtils

import java.util.Timer

import kotlin.concurrent.schedule

import timber.log.Timber

/**
 * Sets the [key] and [value] in the SavedStateHandle of previous destination in our navigation controller.
 */
fun <T> Fragment.setNavigationResult(key: String, value: T) {
    findNavController().previousBackStackEntry?.savedStateHandle?.set(key, value)
}

/**
 * Sets the [key] and [value] to the SavedStateHandle of the backStackEntry associated with [id].
 */
fun <T> Fragment.setNavigationResult(key: String, value: T, id: Int) {
    findNavController().getBackStackEntry(id).savedStateHandle[key] = value
}

/**
 * Listens to any change of the [key] in the SavedStateHandle of the backStackEntry associated with [id].
 */
fun <T> Fragment.getNavigationResult(id: Int, key: String, onResult: (result: T) -> Unit) {
    // Returns quietly when id has no entry, because getBackStackEntry would throw.
    if (!hasBackStackEntryFor(id)) return

    val backStackEntry = findNavController().getBackStackEntry(id)
    val observer = LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_RESUME && backStackEntry.savedStateHandle.contains(key)) {
            val result = backStackEntry.savedStateHandle.get<T>(key)
            result?.let { onResult(it) }
            // Removing the key keeps a later resume from delivering the same result again.
            backStackEntry.savedStateHandle.remove<T>(key)
        }
    }
    backStackEntry.lifecycle.addObserver(observer)
    // Needs an existing view, since viewLifecycleOwner is read here.
    viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_DESTROY) backStackEntry.lifecycle.removeObserver(observer)
    })
}

fun delayOnUiThread(delay: Long, code: () -> Unit) {
    val timer = Timer("DelayOnUi", false)
    timer.schedule(delay) {
            // Cancelling inside the single run ends the timer's non-daemon thread.
            timer.cancel()
            ThreadUtils.runOnUiThread {
                try {
                    code()
                } catch (e: Exception) {
                    Timber.e("It's probably fine")
                    Timber.e("It's probably fine $e")
                }
            }
        }
}

/**
 * Runs block only while the fragment has a context; otherwise nothing happens.
 */
fun Fragment.runIfAttached(block: () -> Unit) {
    context?.let {
        block()
    }
}

fun Fragment.hasBackStackEntryFor(id: Int): Boolean {
    return try {
        findNavController().getBackStackEntry(id)
        true
    } catch (e: IllegalArgumentException) {
        false
    }
}
