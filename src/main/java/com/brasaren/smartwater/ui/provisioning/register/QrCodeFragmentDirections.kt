/*
 * Builds the navigation actions that leave the QR code screen. Two of the actions carry no
 * arguments. The help modal action passes the device type in a Bundle under the key "deviceType".
 * Callers get every action from the companion factories, because the constructor is private.
 */
package com.brasaren.smartwater.ui.provisioning.register

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.brasaren.smartwater.R

class QrCodeFragmentDirections private constructor() {
  private data class ActionQrCodeFragmentToQrCodeHelpBottomModal(
    public val deviceType: String,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_qrCodeFragment_to_qrCodeHelpBottomModal

    /**
     * The getter builds a new Bundle on each read.
     */
    public override val arguments: Bundle
      @SuppressLint("RestrictedApi")
      get() {
        val result = Bundle()
        result.putString("deviceType", this.deviceType)
        return result
      }
  }

  public companion object {
    public fun actionQrCodeFragmentToSerialNumberFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_qrCodeFragment_to_serialNumberFragment)

    public fun actionQrCodeFragmentToQrCodeHelpBottomModal(deviceType: String): NavDirections =
        ActionQrCodeFragmentToQrCodeHelpBottomModal(deviceType)

    public fun actionQrCodeFragmentToDeviceWarrantyFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_qrCodeFragment_to_deviceWarrantyFragment)
  }
}
