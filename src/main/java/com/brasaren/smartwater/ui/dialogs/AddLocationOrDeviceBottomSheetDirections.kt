/*
 * Builds the navigation actions that leave the add sheet, each as a data class pairing an action
 * id from R with a Bundle of its arguments. Callers get them only through the companion factories,
 * since the outer constructor is private. The location action writes its optional model as
 * Parcelable or Serializable, depending on what LocationArgModel implements. The device-type
 * action carries one flag.
 */
package com.brasaren.smartwater.ui.dialogs

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.brasaren.smartwater.MainNavigationDirections
import com.brasaren.smartwater.R
import com.brasaren.smartwater.ui.locations.model.LocationArgModel
import java.io.Serializable

class AddLocationOrDeviceBottomSheetDirections private constructor() {
  private data class ActionNavigationAddDeviceOrLocationToLocationFragment(
    public val title: String,
    public val location: LocationArgModel?,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_navigation_add_device_or_location_to_locationFragment

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        // A new Bundle is built on each read, so changing the returned one does not affect the
        // action.
        val result = Bundle()
        result.putString("title", this.title)
        // A null location is still written under the "location" key; if the model type is neither
        // Parcelable nor Serializable, reading arguments throws instead.
        if (Parcelable::class.java.isAssignableFrom(LocationArgModel::class.java)) {
          result.putParcelable("location", this.location as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(LocationArgModel::class.java)) {
          result.putSerializable("location", this.location as Serializable?)
        } else {
          throw UnsupportedOperationException(LocationArgModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ActionNavigationAddDeviceOrLocationToDeviceTypeListDialogFragment(
    public val isFromQuickAdd: Boolean = true,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_navigation_add_device_or_location_to_deviceTypeListDialogFragment

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        result.putBoolean("isFromQuickAdd", this.isFromQuickAdd)
        return result
      }
  }

  public companion object {
    public fun actionNavigationAddDeviceOrLocationToLocationFragment(title: String,
        location: LocationArgModel?): NavDirections =
        ActionNavigationAddDeviceOrLocationToLocationFragment(title, location)

    public
        fun actionNavigationAddDeviceOrLocationToDeviceTypeListDialogFragment(isFromQuickAdd: Boolean = true):
        NavDirections =
        ActionNavigationAddDeviceOrLocationToDeviceTypeListDialogFragment(isFromQuickAdd)

    /**
     * Passes the url, including this default, on to the app-wide directions.
     */
    public fun actionGlobalWebViewFragment(url: String = "www.smartwater.example"): NavDirections =
        MainNavigationDirections.actionGlobalWebViewFragment(url)
  }
}
