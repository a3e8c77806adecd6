/*
 * Sets the fragment's progress view visibility from a network result for a list of locations.
 */
package com.brasaren.smartwater.ui.settings

import android.view.View

import com.brasaren.smartwater.base.data.NetworkResult
import com.brasaren.smartwater.base.data.model.Location

/**
 * Progress visibility handler.
 * */
private class ProgressVisibilityAction(
    private val fragment: MyHomeFragment
) : ((NetworkResult<List<Location>>) -> Unit) {
    override fun invoke(it: NetworkResult<List<Location>>) {
        // Only the Loading state shows it; any other result, success or failure, hides it.
        fragment.binding.progress.visibility =
            if (it is NetworkResult.Loading) View.VISIBLE else View.GONE
    }
}
