/*
 * Supplies the fragment's navigation arguments as a Bundle, failing fast with
 * IllegalStateException when the fragment has no arguments.
 */
package com.brasaren.smartwater.ui.settings

import android.os.Bundle

import androidx.fragment.app.Fragment

/**
 * Get fragment navigation args.
 *
 * @return Fragment args
 * */
private class NavArgsBundleProvider(
    private val fragment: Fragment
) : () -> Bundle {

    override operator fun invoke(): Bundle {
        return fragment.arguments
            ?: throw IllegalStateException("Fragment ${fragment} has null arguments")
    }
}
