/*
 * Offers the single argument-free navigation action from the warranty confirmation screen to the
 * customize screen, wrapping its action id so callers can navigate without building directions by
 * hand.
 */
package com.brasaren.smartwater.ui.provisioning.register

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.brasaren.smartwater.R

public class DeviceWarrantyConfirmationFragmentDirections private constructor() {
  public companion object {
    public fun actionDeviceWarrantyConfirmationFragmentToCustomizeDeviceFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_deviceWarrantyConfirmationFragment_to_customizeDeviceFragment)
  }
}
