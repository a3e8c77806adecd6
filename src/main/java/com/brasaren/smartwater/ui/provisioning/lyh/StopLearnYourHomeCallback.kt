/*
 * Handles the result of a request to stop a learn-your-home execution. On success it clears the
 * stored last-execution key and tells the fragment to exit. An error or any other state is only
 * logged.
 */
package com.brasaren.smartwater.ui.provisioning.lyh

import android.content.SharedPreferences

import com.google.gson.JsonObject
import com.brasaren.smartwater.base.data.NetworkResult

import timber.log.Timber

class StopLearnYourHomeCallback(
    private val sharedPref: SharedPreferences,
    private val fragment: LearnYourHome2Fragment,
) : (NetworkResult<JsonObject>) -> Unit {
    override fun invoke(result: NetworkResult<JsonObject>) {
        when (result) {
            is NetworkResult.Success -> {
                Timber.d("stopLearnHome => SUCCESS")
                val editor = sharedPref.edit()
                // Putting null for a key removes it, and apply() writes asynchronously.
                editor?.putString("PREFS_LAST_EXECUTION_KEY", null)
                editor?.apply()
                // The fragment exits only after a successful stop; an error leaves the user in
                // place.
                fragment.exitLearnYourHome()
            }
            is NetworkResult.Error -> Timber.d("stopLearnYourHome => ERROR Message: ${result.errorMessage} Code: ${result.errorCode}")
            else -> Timber.d("stopLearnYourHome => LOADING...")
        }
    }
}
