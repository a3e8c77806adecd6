/*
 * Builds the argument-free action leading from the sensor test step to the secure sensor step.
 */
package com.brasaren.smartwater.ui.provisioning.lyh.nab

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.brasaren.smartwater.R

class NabLyhTestSensorFragmentDirections private constructor() {
    companion object {
        fun actionNabLyhTestSensorFragmentToNabLyhSecureSensorFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_nabLyhTestSensorFragment_to_nabLyhSecureSensorFragment)
    }
}
