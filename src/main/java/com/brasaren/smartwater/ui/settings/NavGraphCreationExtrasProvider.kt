package com.brasaren.smartwater.ui.settings

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavBackStackEntry

import kotlin.Lazy

/**
 * Kotlin function for retrieving the CreationExtras associated with the NavGraph.
 */
public class NavGraphCreationExtrasProvider(
    private val backStackEntryDelegate: Lazy<NavBackStackEntry>
) : () -> CreationExtras {
    /**
     * Extras come from the graph entry, so they carry that graph's arguments and saved-state
     * owner.
     */
    override fun invoke(): CreationExtras = backStackEntryDelegate.value.defaultViewModelCreationExtras
}
