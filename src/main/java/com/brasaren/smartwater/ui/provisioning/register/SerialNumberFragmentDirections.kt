/*
 * Builds the navigation directions that leave the serial-number screen. One action carries no
 * arguments, and the other carries the device type to the QR-code help modal in a Bundle. The
 * constructor is private, so callers use only the companion factory functions.
 */
package com.brasaren.smartwater.ui.provisioning.register

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.brasaren.smartwater.R

class SerialNumberFragmentDirections private constructor() {
  private data class ActionSerialNumberFragmentToQrCodeHelpBottomModal(
    public val deviceType: String,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_serialNumberFragment_to_qrCodeHelpBottomModal

    public override val arguments: Bundle
      @SuppressLint("RestrictedApi")
      get() {
        val result = Bundle()
        // The key "deviceType" must match the argument name the destination reads. A new Bundle is
        // built on each access to arguments.
        result.putString("deviceType", this.deviceType)
        return result
      }
  }

  public companion object {
    public fun actionSerialNumberFragmentToDeviceWarrantyFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_serialNumberFragment_to_deviceWarrantyFragment)

    public
        fun actionSerialNumberFragmentToQrCodeHelpBottomModal(deviceType: String): NavDirections =
        ActionSerialNumberFragmentToQrCodeHelpBottomModal(deviceType)
  }
}
