/*
 * Packages the navigation step from the extra location info screen to the instructions screen as a
 * NavDirections. The navigation library reads its action id and its argument Bundle. Callers can
 * only build it through the companion factory, because both the constructor and the data class are
 * private.
 */
package com.brasaren.smartwater.ui.provisioning.flo

import android.os.Bundle
import androidx.navigation.NavDirections
import com.brasaren.smartwater.R

class FloExtraLocationInfoFragmentDirections private constructor() {
  private data class ActionFloExtraLocationInfoFragmentToFloInstructionsFragment(
    val isSWS: Boolean = false,
    val isFromWifiSettings: Boolean = false,
    val pairingData: String = "",
    val isFirmwareUpdate: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.action_floExtraLocationInfoFragment_to_floInstructionsFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // These key strings must match the ones FloInstructionsFragmentArgs reads. If a key
        // differs, the receiving screen silently falls back to that argument's default.
        result.putBoolean("isSWS", this.isSWS)
        result.putBoolean("isFromWifiSettings", this.isFromWifiSettings)
        result.putString("pairingData", this.pairingData)
        result.putBoolean("isFirmwareUpdate", this.isFirmwareUpdate)
        return result
      }
  }

  companion object {
    fun actionFloExtraLocationInfoFragmentToFloInstructionsFragment(
      isSWS: Boolean = false,
      isFromWifiSettings: Boolean = false,
      pairingData: String = "",
      isFirmwareUpdate: Boolean = false
    ): NavDirections =
        ActionFloExtraLocationInfoFragmentToFloInstructionsFragment(isSWS, isFromWifiSettings,
            pairingData, isFirmwareUpdate)
  }
}
