/*
 * Builds the navigation actions from the warranty screen as argument-less NavDirections, each
 * pointing at a fixed action ID. One leads forward to the warranty confirmation screen, and the
 * other opens the year picker dialog.
 */
package com.brasaren.smartwater.ui.provisioning.flo

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.brasaren.smartwater.R

class FloDeviceWarrantyFragmentDirections private constructor() {
  companion object {
    fun actionFloDeviceWarrantyFragmentToFloDeviceWarrantyConfirmationFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_floDeviceWarrantyFragment_to_floDeviceWarrantyConfirmationFragment)

    fun actionDeviceWarrantyFragmentToYearPickerDialogFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_deviceWarrantyFragment_to_yearPickerDialogFragment)
  }
}
