/*
 * Builds the argument-free action from the crock lid step to the sump pump step; the private
 * constructor prevents instances.
 */
package com.brasaren.smartwater.ui.provisioning.lyh.nab

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.brasaren.smartwater.R

class NabLyhReplaceCrockLidFragmentDirections private constructor() {
    companion object {
        fun actionNabLyhReplaceCrockLidFragmentToNabLyhSumpPumpFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_nabLyhReplaceCrockLidFragment_to_nabLyhSumpPumpFragment)
    }
}
