package com.brasaren.smartwater.ui.provisioning.flo

import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * Provides the fragment's arguments, or throws if arguments are null.
 */
class FragmentArgsProvider(private val fragment: Fragment) : () -> Bundle {
    override fun invoke(): Bundle {
        // Arguments are read on each call, so ones set after construction are seen.
        return fragment.arguments
            ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }
}
