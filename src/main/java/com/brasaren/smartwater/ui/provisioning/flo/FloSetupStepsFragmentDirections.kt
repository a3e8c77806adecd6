/*
 * Exposes the navigation action from the setup-steps screen to the warranty screen, which carries
 * no arguments; the private constructor leaves only the companion function usable.
 */
package com.brasaren.smartwater.ui.provisioning.flo

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.brasaren.smartwater.R

class FloSetupStepsFragmentDirections private constructor() {
    companion object {
        fun actionFloSetupStepsToFloDeviceWarranty(): NavDirections =
                ActionOnlyNavDirections(R.id.action_floSetupSteps_to_floDeviceWarranty)
    }
}
