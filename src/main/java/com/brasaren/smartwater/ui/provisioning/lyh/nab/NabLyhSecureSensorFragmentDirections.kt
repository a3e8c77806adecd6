/*
 * Builds the argument-free action from the secure sensor step to the crock lid step; only the
 * companion factory is usable.
 */
package com.brasaren.smartwater.ui.provisioning.lyh.nab

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.brasaren.smartwater.R

class NabLyhSecureSensorFragmentDirections private constructor() {
    companion object {
        fun actionNabLyhSecureSensorFragmentToNabLyhReplaceCrockLidFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_nabLyhSecureSensorFragment_to_nabLyhReplaceCrockLidFragment)
    }
}
