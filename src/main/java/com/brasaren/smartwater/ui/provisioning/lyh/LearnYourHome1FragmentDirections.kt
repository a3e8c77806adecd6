/*
 * Wraps one navigation action id, carrying no arguments, as a NavDirections for callers to pass to
 * the navigation controller.
 */
package com.brasaren.smartwater.ui.provisioning.lyh

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.brasaren.smartwater.R

public class LearnYourHome1FragmentDirections private constructor() {
  public companion object {
    /**
     * Each call builds a new ActionOnlyNavDirections object holding only that action id.
     */
    public fun actionLearnYourHome1FragmentToLearnYourHome2Fragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_learnYourHome1Fragment_to_learnYourHome2Fragment)
  }
}
