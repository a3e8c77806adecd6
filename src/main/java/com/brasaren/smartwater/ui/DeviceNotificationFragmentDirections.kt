/*
 * Builds navigation requests that leave the device notification screen. The companion's factory
 * functions are the only way in, and each returns a NavDirections object whose action id and
 * argument Bundle a NavController can act on. The edit-notification request copies its seven
 * values into a new Bundle each time arguments is read. The web view request is handed to
 * MainNavigationDirections.
 */
package com.brasaren.smartwater.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.brasaren.smartwater.MainNavigationDirections
import com.brasaren.smartwater.R
import com.brasaren.smartwater.base.data.model.AlertSettings
import java.io.Serializable

class DeviceNotificationFragmentDirections private constructor() {
  /**
   * Being a data class, two requests built from equal values compare equal.
   */
  private data class ActionDeviceNotificationFragmentToDeviceEditNotificationFragment(
    public val title: String,
    public val alertId: String,
    public val clientId: String,
    public val deviceType: String,
    public val alertSettings: AlertSettings,
    public val isPhoneNumberAvailable: Boolean,
    public val userEmail: String? = "",
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_deviceNotificationFragment_to_deviceEditNotificationFragment

    public override val arguments: Bundle
      @SuppressLint("RestrictedApi")
      get() {
        val result = Bundle()
        result.putString("title", this.title)
        result.putString("alertId", this.alertId)
        result.putString("clientId", this.clientId)
        result.putString("deviceType", this.deviceType)
        // A null userEmail is stored as a null string, while omitting it stores the empty default.
        result.putString("userEmail", this.userEmail)
        // The test looks at the class, not the instance, so every call takes the same branch,
        // trying Parcelable before Serializable.
        if (Parcelable::class.java.isAssignableFrom(AlertSettings::class.java)) {
          result.putParcelable("alertSettings", this.alertSettings as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AlertSettings::class.java)) {
          result.putSerializable("alertSettings", this.alertSettings as Serializable)
        } else {
          // This throws only when arguments is read, not when the request is built.
          throw UnsupportedOperationException(AlertSettings::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putBoolean("isPhoneNumberAvailable", this.isPhoneNumberAvailable)
        return result
      }
  }

  public companion object {
    public fun actionDeviceNotificationFragmentToDeviceEditNotificationFragment(
      title: String,
      alertId: String,
      clientId: String,
      deviceType: String,
      alertSettings: AlertSettings,
      isPhoneNumberAvailable: Boolean,
      userEmail: String? = "",
    ): NavDirections =
        ActionDeviceNotificationFragmentToDeviceEditNotificationFragment(title, alertId, clientId,
        deviceType, alertSettings, isPhoneNumberAvailable, userEmail)

    /**
     * Callers that pass no url get the default shown here.
     */
    public fun actionGlobalWebViewFragment(url: String = "www.vendor.example"): NavDirections =
        MainNavigationDirections.actionGlobalWebViewFragment(url)
  }
}
