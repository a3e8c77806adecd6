/*
 * Builds the argument-free action from the firmware update step to the sensor test step.
 */
package com.brasaren.smartwater.ui.provisioning.lyh.nab

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.brasaren.smartwater.R

class NabLyhUpdateFirmwareFragmentDirections private constructor() {
    companion object {
        fun actionNabLyhUpdateFirmwareFragmentToNabLyhTestSensorFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_nabLyhUpdateFirmwareFragment_to_nabLyhTestSensorFragment)
    }
}
