/*
 * Builds the navigation actions that leave the multiple-device overview screen. Because the outer
 * constructor is private, the companion's factory functions are the only way to get these actions.
 * Each private data class holds one action's arguments and copies them into a Bundle under fixed
 * keys. Those keys must match what the destination reads back; for example,
 * ManualOverrideSelectionFragmentArgs reads "deviceName" and "singleDeviceFlow".
 */
package com.brasaren.smartwater.flo.ui.settings

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.brasaren.smartwater.flo.R

class ManualOverrideMultipleFloDevicesFragmentDirections private constructor() {
  private data class ActionMultipleDeviceOverviewToTimeBottomSheetDialogFragment(
    val type: String,
    val time: String
  ) : NavDirections {
    public override val actionId: Int = R.id.action_multipleDeviceOverview_to_timeBottomSheetDialogFragment

    /**
     * The getter builds a new Bundle on every read, so changes made to a returned Bundle are lost.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("type", this.type)
        result.putString("time", this.time)
        return result
      }
  }

  private data class
      ActionMultipleDeviceOverviewToManualOverrideSelectionFragment(
    val deviceName: String?,
    val singleDeviceFlow: Boolean = false
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_multipleDeviceOverview_to_manualOverrideSelectionFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // A null deviceName is still written, so the key exists and the receiving fromBundle
        // accepts it instead of throwing.
        result.putString("deviceName", this.deviceName)
        result.putBoolean("singleDeviceFlow", this.singleDeviceFlow)
        return result
      }
  }

  public companion object {
    public fun actionMultipleDeviceOverviewToTimeBottomSheetDialogFragment(type: String,
        time: String): NavDirections =
        ActionMultipleDeviceOverviewToTimeBottomSheetDialogFragment(type, time)

    public fun
        actionMultipleDeviceOverviewToManualOverrideSelectionFragment(deviceName: String?,
        singleDeviceFlow: Boolean = false): NavDirections =
        ActionMultipleDeviceOverviewToManualOverrideSelectionFragment(deviceName, singleDeviceFlow)

    /**
     * Carries no arguments; the destination comes only from the action id.
     */
    public fun navigateHome(): NavDirections =
        ActionOnlyNavDirections(R.id.navigate_home)
  }
}
