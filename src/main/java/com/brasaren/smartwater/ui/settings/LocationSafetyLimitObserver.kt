/*
 * Drives the save flow of the temperature limit screen from a Location resource. Loading disables
 * the save button and shows the loading view. Success hides it and may return to the previous
 * screen, and an error re-enables saving and shows the error view.
 */
package com.brasaren.smartwater.ui.settings

import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import com.brasaren.smartwater.R
import com.brasaren.smartwater.base.data.Resource
import com.brasaren.smartwater.base.data.Status
import com.brasaren.smartwater.base.data.model.Location

private class LocationSafetyLimitObserver(
    private val shouldGoBackToSettingScreen: Boolean,
    private val fragment: TemperatureUpperLimitFragment
) : (Resource<Location>) -> Unit {
    override fun invoke(resource: Resource<Location>) {
        when (resource.status) {
            Status.SUCCESS -> {
                // When shouldGoBackToSettingScreen is false, success only hides the loading view,
                // with no toast and no navigation.
                if (shouldGoBackToSettingScreen) {
                    fragment.hideLoadingView()
                    Toast.makeText(fragment.context, fragment.getString(R.string.title_preference_saved), Toast.LENGTH_LONG).show()
                    // The toast always shows, but popBackStack runs only while the view lifecycle
                    // is at least RESUMED. A result arriving after the user left therefore does
                    // not navigate.
                    if (fragment.viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                        fragment.findNavController().popBackStack()
                    }
                } else {
                    fragment.hideLoadingView()
                }
            }
            Status.ERROR -> {
                fragment.hideLoadingView()
                fragment.binding.btnSave.isEnabled = true
                fragment.showErrorView()
            }
            Status.LOADING -> {
                fragment.binding.btnSave.isEnabled = false
                fragment.showLoadingView()
            }
        }
    }
}
