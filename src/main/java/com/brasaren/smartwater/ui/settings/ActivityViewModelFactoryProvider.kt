package com.brasaren.smartwater.ui.settings

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/**
 * Kotlin function for retrieving the ViewModelProvider Factory associated with the Activity.
 */
public class ActivityViewModelFactoryProvider(
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Uses the activity's own default factory; throws IllegalStateException when the fragment
        // is not attached.
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
