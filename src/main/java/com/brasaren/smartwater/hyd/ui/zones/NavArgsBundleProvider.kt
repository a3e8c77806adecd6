package com.brasaren.smartwater.hyd.ui.zones

import android.os.Bundle

import androidx.fragment.app.Fragment

/**
 * Supplies the fragment's navigation arguments [Bundle].
 */
class NavArgsBundleProvider(
    private val fragment: Fragment
) : () -> Bundle {
    /**
     * The instance of [Bundle] from the Fragment's [Fragment.getArguments].
     */
    override fun invoke(): Bundle {
        val bundle = fragment.arguments
        // Throws IllegalStateException when the fragment was created without an arguments bundle.
        check(bundle != null) { "Fragment ${fragment} has null arguments" }
        return bundle
    }
}
