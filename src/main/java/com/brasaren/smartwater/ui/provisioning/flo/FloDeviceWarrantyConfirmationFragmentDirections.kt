/*
 * Builds the one navigation action out of the warranty confirmation screen, to the
 * customize-device screen, as an argument-less NavDirections. It is reached only through its
 * companion object.
 */
package com.brasaren.smartwater.ui.provisioning.flo

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.brasaren.smartwater.R

class FloDeviceWarrantyConfirmationFragmentDirections private constructor() {
  companion object {
    fun actionFloDeviceWarrantyConfirmationFragmentToFloCustomizeDeviceFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_floDeviceWarrantyConfirmationFragment_to_floCustomizeDeviceFragment)
  }
}
