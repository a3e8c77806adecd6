/*
 * Decides how learn-your-home begins on the fragment: it resumes from a saved execution id if
 * there is one, or else starts fresh.
 */
package com.brasaren.smartwater.ui.provisioning.lyh

import android.content.Context

import timber.log.Timber

internal fun LearnYourHome2Fragment.startOrResumeLearnYourHome() {
  val sharedPref = activity?.getPreferences(Context.MODE_PRIVATE)

  // This is null when there is no activity or no stored id, and either case leads to a fresh
  // start.
  val lastExecutionArn = sharedPref?.getString("PREFS_LAST_EXECUTION_KEY", null)
  if (lastExecutionArn != null) {
    Timber.d("Starting LYH from last execution point")
    retrieveLearnYourHomeStatus(lastExecutionArn)
  } else {
    Timber.d("Starting LYH from beginning")
    startLearnYourHome()
  }
}
