/*
 * Offers the two argument-free navigation actions that leave the warranty screen, one to the
 * confirmation screen and one to the year picker dialog. Each factory wraps an action id in
 * ActionOnlyNavDirections, so the destination receives an empty argument bundle.
 */
package com.brasaren.smartwater.ui.provisioning.register

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.brasaren.smartwater.R

public class DeviceWarrantyFragmentDirections private constructor() {
  public companion object {
    public fun actionDeviceWarrantyFragmentToDeviceWarrantyConfirmationFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_deviceWarrantyFragment_to_deviceWarrantyConfirmationFragment)

    public fun actionDeviceWarrantyFragmentToYearPickerDialogFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_deviceWarrantyFragment_to_yearPickerDialogFragment)
  }
}
