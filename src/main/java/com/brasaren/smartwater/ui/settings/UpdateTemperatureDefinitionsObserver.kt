/*
 * Handles each Resource<User> state by driving the fragment's loading and error views. On success,
 * when built with shouldGoBackToSettingScreen true, it also shows a saved toast and pops the
 * fragment off the navigation back stack.
 */
package com.brasaren.smartwater.ui.settings

import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.brasaren.smartwater.R
import com.brasaren.smartwater.base.data.Resource
import com.brasaren.smartwater.base.data.Status
import com.brasaren.smartwater.base.data.model.User

internal class UpdateTemperatureDefinitionsObserver(
    private val shouldGoBackToSettingScreen : Boolean,
    private val fragment : TemperatureDefinitionsFragment
) : (Resource<User>) -> Unit {

    override fun invoke(resource: Resource<User>) {
        when (resource.status) {

            Status.SUCCESS -> {
                // Without navigation, success only hides the loading view; the return skips both
                // the toast and the pop.
                if(!shouldGoBackToSettingScreen){
                    fragment.hideLoadingView()
                    return
                }
                fragment.hideLoadingView()
                Toast.makeText(
                    fragment.context,
                    fragment.getString(R.string.title_preference_saved),
                    Toast.LENGTH_LONG
                ).show()

                // launchWhenResumed postpones popBackStack until the fragment is resumed, so a
                // result that arrives while it is paused navigates only once it is back in front.
                fragment.lifecycleScope.launchWhenResumed {
                    fragment.findNavController().popBackStack()
                }
            }

            Status.ERROR -> {
                // An error keeps the fragment on screen; neither the toast nor navigation happens.
                fragment.showErrorView()
                fragment.hideLoadingView()
            }

            Status.LOADING -> {
                fragment.showLoadingView()
            }

            else -> {}

        }
    }
}
