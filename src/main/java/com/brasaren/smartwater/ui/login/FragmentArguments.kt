/*
 * Returns the fragment's arguments bundle, throwing IllegalStateException when none were set.
 */
package com.brasaren.smartwater.ui.login

import androidx.fragment.app.Fragment

fun Fragment.fragmentArguments() = arguments?:throw IllegalStateException("Fragment $this has null arguments")
