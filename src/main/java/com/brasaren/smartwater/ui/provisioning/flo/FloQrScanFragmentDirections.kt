/*
 * Builds the navigation actions that leave the QR scan screen. Each private data class pairs an
 * action id with a Bundle that is rebuilt on every read of arguments. The companion factories
 * expose them only as NavDirections. The constructor is private, so callers can only go through
 * the companion.
 */
package com.brasaren.smartwater.ui.provisioning.flo

import android.os.Bundle

import androidx.navigation.NavDirections

import com.brasaren.smartwater.R

class FloQrScanFragmentDirections private constructor() {
  private data class ActionFloQrScanFragmentToFloSetupStepsFragment(
    val isSWS: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.action_floQrScanFragment_to_floSetupStepsFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The destination must read the flag back under this same "isSWS" key.
        result.putBoolean("isSWS", this.isSWS)
        return result
      }
  }

  private data class ActionQrCodeFragmentToQrCodeHelpBottomModal(
    val deviceType: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_qrCodeFragment_to_qrCodeHelpBottomModal

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // deviceType is non-null, so the bundle always carries a string under this key.
        result.putString("deviceType", this.deviceType)
        return result
      }
  }

  companion object {
    fun actionFloQrScanFragmentToFloSetupStepsFragment(isSWS: Boolean = false): NavDirections =
        ActionFloQrScanFragmentToFloSetupStepsFragment(isSWS)

    fun actionQrCodeFragmentToQrCodeHelpBottomModal(deviceType: String): NavDirections =
        ActionQrCodeFragmentToQrCodeHelpBottomModal(deviceType)
  }
}
