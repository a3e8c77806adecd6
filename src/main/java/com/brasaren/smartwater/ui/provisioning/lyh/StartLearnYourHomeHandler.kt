/*
 * Handles the result of the call that starts learn-your-home: on success it stores the returned id
 * as the last execution, and otherwise it only logs the result.
 */
package com.brasaren.smartwater.ui.provisioning.lyh

import android.content.SharedPreferences

import com.google.gson.JsonObject
import com.brasaren.smartwater.base.data.NetworkResult

import timber.log.Timber

/** Handles the response to the startLearnYourHome network call. */
internal class StartLearnYourHomeHandler(
  private val sharedPref: SharedPreferences?,
) : (NetworkResult<JsonObject>) -> Unit {
  override operator fun invoke(result: NetworkResult<JsonObject>) {
    if (result is NetworkResult.Success) {
      // Extract executionArn and store in SharedPreferences.
      val executionArn = result.data!!.get("id").asString
      Timber.e("New executionArn is $executionArn")
      // The id goes under the same key that startOrResumeLearnYourHome reads when it decides to
      // resume; if the preferences are null, nothing is stored.
      val editor = sharedPref?.edit()
      editor?.putString("PREFS_LAST_EXECUTION_KEY", executionArn)
      editor?.apply()
    } else if (result is NetworkResult.Error
    ) {
      // Errors and any other result type are logged the same way.
      Timber.e(result.toString())
    } else {
      Timber.e(result.toString())
    }
  }
}
