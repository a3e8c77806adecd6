/*
 * Provides NavDirections for the two actions that leave the prepare-device screen, each with no
 * arguments; the private constructor leaves the companion functions as the only way in.
 */
package com.brasaren.smartwater.ui.provisioning.network

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.brasaren.smartwater.R

class PrepareDeviceFragmentDirections private constructor() {
  companion object {
    fun actionPrepareDeviceFragmentToApConnectionFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_prepareDeviceFragment_to_apConnectionFragment)

    fun actionPrepareDeviceFragmentToMoreInformationVakBottomModal(): NavDirections =
        ActionOnlyNavDirections(R.id.action_prepareDeviceFragment_to_moreInformationVakBottomModal)
  }
}
