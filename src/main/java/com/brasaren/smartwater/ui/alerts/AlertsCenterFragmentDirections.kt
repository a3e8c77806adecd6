/*
 * Builds the navigation actions that leave the alerts center screen. Companion functions return
 * NavDirections objects whose action id selects the destination and whose arguments bundle carries
 * the typed values. The filter-dialog and alert-details actions are private data classes, so
 * callers can obtain them only through the companion. The web view action is handed to the global
 * navigation directions. The bundle is rebuilt each time the arguments property is read, not when
 * the action is created.
 */
package com.brasaren.smartwater.ui.alerts

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.brasaren.smartwater.MainNavigationDirections
import com.brasaren.smartwater.R
import com.brasaren.smartwater.base.data.model.AlertFilterModel
import com.brasaren.smartwater.base.data.model.DeviceAlert
import java.io.Serializable

class AlertsCenterFragmentDirections private constructor() {
  /**
   * Carries the current filter model to the filter dialog under the key filterList.
   */
  private data class ActionAlertsCenterFragmentToDeviceAlertFilterDialogFragment(
    public val filterList: AlertFilterModel
  ) : NavDirections {
    override val actionId: Int
      get() = R.id.action_alertsCenterFragment_to_deviceAlertFilterDialogFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The model type is checked by reflection at run time. Parcelable is preferred and
        // Serializable is the fallback. A type that is neither makes reading arguments throw
        // UnsupportedOperationException; creating the action does not throw.
        if (Parcelable::class.java.isAssignableFrom(AlertFilterModel::class.java)) {
          result.putParcelable("filterList", this.filterList as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AlertFilterModel::class.java)) {
          result.putSerializable("filterList", this.filterList as Serializable)
        } else {
          throw UnsupportedOperationException(AlertFilterModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Carries the alert and the flag that tells the details screen it was opened from home.
   */
  private data class ActionAlertsCenterFragmentToAlertDetailsFragment(
    public val deviceAlert: DeviceAlert,
    public val fromHome: Boolean
  ) : NavDirections {
    override val actionId: Int
      get() = R.id.action_alertsCenterFragment_to_alertDetailsFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The same Parcelable-then-Serializable choice is made here, so an unsupported alert type
        // throws only when the bundle is read.
        if (Parcelable::class.java.isAssignableFrom(DeviceAlert::class.java)) {
          result.putParcelable("deviceAlert", this.deviceAlert as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DeviceAlert::class.java)) {
          result.putSerializable("deviceAlert", this.deviceAlert as Serializable)
        } else {
          throw UnsupportedOperationException(DeviceAlert::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // fromHome is written under its own key beside the alert, so the destination reads both
        // values from one bundle.
        result.putBoolean("fromHome", this.fromHome)
        return result
      }
  }

  public companion object {
    /**
     * Forwards to the global directions, and the default url is used when the caller passes none.
     */
    public fun actionGlobalWebViewFragment(url: String = "www.faucetvendor.example"): NavDirections =
        MainNavigationDirections.actionGlobalWebViewFragment(url)

    /**
     * Because the action is a data class, two calls with equal alert and flag give equal
     * NavDirections.
     */
    public fun actionAlertsCenterFragmentToAlertDetailsFragment(deviceAlert: DeviceAlert,
        fromHome: Boolean): NavDirections = ActionAlertsCenterFragmentToAlertDetailsFragment(deviceAlert,
        fromHome)

    /**
     * The only way to build the filter-dialog action, since its class is private.
     */
    public fun actionAlertsCenterFragmentToDeviceAlertFilterDialogFragment(filterList: AlertFilterModel):
        NavDirections = ActionAlertsCenterFragmentToDeviceAlertFilterDialogFragment(filterList)
  }
}
