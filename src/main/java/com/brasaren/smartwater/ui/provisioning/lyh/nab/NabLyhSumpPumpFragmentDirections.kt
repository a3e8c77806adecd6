/*
 * Offers two argument-free actions from the sump pump step, one to the backup pump step and one to
 * the phone number step, and the caller chooses between them.
 */
package com.brasaren.smartwater.ui.provisioning.lyh.nab

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.brasaren.smartwater.R

class NabLyhSumpPumpFragmentDirections private constructor() {
    companion object {
        fun actionNabLyhSumpPumpFragmentToNabLyhBackupPumpFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_nabLyhSumpPumpFragment_to_nabLyhBackupPumpFragment)

        fun actionNabLyhSumpPumpFragmentToNabLyhPhoneNumberFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_nabLyhSumpPumpFragment_to_nabLyhPhoneNumberFragment)
    }
}
