/*
 * Builds a Hilt view model factory for a navigation graph's scope by wrapping the graph's back
 * stack entry's default factory with the fragment's host activity.
 */
package com.brasaren.smartwater.ui.settings

import androidx.fragment.app.Fragment
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry

import kotlin.Lazy

/**
 * Kotlin function for retrieving the ViewModelProvider Factory associated with the NavGraph.
 */
public class NavGraphViewModelFactoryProvider(
    private val fragment: Fragment,
    private val backStackEntryDelegate: Lazy<NavBackStackEntry>
) : () -> ViewModelProvider.Factory {
    /**
     * The Lazy entry is first read here, so the lookup waits until a factory is needed.
     */
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().run {
        HiltViewModelFactory(
            this,
            backStackEntryDelegate.value.defaultViewModelProviderFactory
        )
    }
}
