package com.brasaren.smartwater.flo.ui.settings

import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * A lazily used `Bundle` of arguments passed through from the containing [Fragment]'s call
 * to [Fragment.setArguments].
 *
 * Throws if the containing [Fragment] has no arguments.
 */
public class NavArgsBundleProvider(
    private val fragment: Fragment,
) : () -> Bundle {
    /**
     * Arguments are read on every call, not cached; a fragment with no arguments throws
     * IllegalStateException.
     */
    override fun invoke(): Bundle =
        fragment.arguments
            ?: throw IllegalStateException("Fragment $fragment has null arguments")
}
