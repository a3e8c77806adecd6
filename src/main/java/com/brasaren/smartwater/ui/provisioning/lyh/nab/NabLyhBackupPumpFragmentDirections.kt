/*
 * Provides the single navigation action from the backup-pump screen to the phone-number screen,
 * which passes no arguments.
 */
package com.brasaren.smartwater.ui.provisioning.lyh.nab

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.brasaren.smartwater.R

/**
 * The private constructor allows no instances, so the action is reached only through the
 * companion.
 */
class NabLyhBackupPumpFragmentDirections private constructor() {
  companion object {
    fun actionNabLyhBackupPumpFragmentToNabLyhPhoneNumberFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_nabLyhBackupPumpFragment_to_nabLyhPhoneNumberFragment)
  }
}
