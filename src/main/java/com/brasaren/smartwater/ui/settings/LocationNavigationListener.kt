/*
 * Adapts a string callback so each call launches, in the fragment's lifecycle scope, the location
 * observer with that string as client ID.
 */
package com.brasaren.smartwater.ui.settings

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

/**
 * Internal lambda that launches location observer coroutine.
 */
internal class LocationNavigationListener(
    private val fragment: TemperatureUpperLimitFragment
) : Function1<String, Unit> {
    override fun invoke(it: String) {
        // Each call starts its own coroutine, so repeated calls run side by side.
        fragment.lifecycleScope.launch {
            LocationObserverCoroutine(fragment, it).run()
        }
    }
}
