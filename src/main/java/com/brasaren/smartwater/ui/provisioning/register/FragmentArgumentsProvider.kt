/*
 * Returns the fragment's arguments Bundle as it stands at call time, and throws
 * IllegalStateException when the fragment has none.
 */
package com.brasaren.smartwater.ui.provisioning.register

import android.os.Bundle
import androidx.fragment.app.Fragment

class FragmentArgumentsProvider(private val fragment: Fragment) : () -> Bundle {

	override fun invoke() = fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")

}
