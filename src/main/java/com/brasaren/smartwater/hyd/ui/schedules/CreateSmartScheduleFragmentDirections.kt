/*
 * Declares the single navigation action out of the smart-schedule creation screen, an
 * argument-less move by id to the hydFragment destination.
 */
package com.brasaren.smartwater.hyd.ui.schedules

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.brasaren.smartwater.hyd.R

class CreateSmartScheduleFragmentDirections private constructor() {
  companion object {
    fun actionCreateSmartScheduleFragmentToHydFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_createSmartScheduleFragment_to_hydFragment)
  }
}
