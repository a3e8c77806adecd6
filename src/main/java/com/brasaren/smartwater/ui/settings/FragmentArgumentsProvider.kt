/*
 * Hands out the fragment's arguments Bundle at call time and throws IllegalStateException when
 * none are set.
 */
package com.brasaren.smartwater.ui.settings

import android.os.Bundle
import androidx.fragment.app.Fragment

class FragmentArgumentsProvider(private val fragment: Fragment) : () -> Bundle {
    override fun invoke(): Bundle = fragment.arguments
        ?: throw IllegalStateException("Fragment $fragment has null arguments")
}
