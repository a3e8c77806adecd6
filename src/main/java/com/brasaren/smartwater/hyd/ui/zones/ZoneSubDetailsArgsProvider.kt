/*
 * Supplies a fragment's argument Bundle as a no-argument function, throwing IllegalStateException
 * when the fragment has no arguments.
 */
package com.brasaren.smartwater.hyd.ui.zones

import android.os.Bundle
import androidx.fragment.app.Fragment

@Suppress("ClassStyle")
internal class ZoneSubDetailsArgsProvider(private val fragment: Fragment) :
    Function0<Bundle> {
    override fun invoke(): Bundle =
        fragment.arguments ?: throw java.lang.IllegalStateException("Fragment ${fragment} has null arguments")
}
