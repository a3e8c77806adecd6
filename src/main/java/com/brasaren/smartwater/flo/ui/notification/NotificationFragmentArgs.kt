/*
 * Carries the notification screen's single nullable deviceId argument and converts it to and from
 * a Bundle or a SavedStateHandle. Both directions use the same "deviceId" key, so values written
 * by toBundle or toSavedStateHandle read back through the matching factory.
 */
package com.brasaren.smartwater.flo.ui.notification

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class NotificationFragmentArgs(
  public val deviceId: String?
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("deviceId", this.deviceId)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("deviceId", this.deviceId)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): NotificationFragmentArgs {
      bundle.setClassLoader(NotificationFragmentArgs::class.java.getClassLoader())
      val __deviceId : String?
      if (bundle.containsKey("deviceId")) {
        __deviceId = bundle.getString("deviceId")
      } else {
        // The key must be present even when its value is null, so a bundle without it fails here
        // rather than giving a null deviceId.
        throw IllegalArgumentException("Required argument \"deviceId\" is missing and does not have an android:defaultValue")
      }
      return NotificationFragmentArgs(__deviceId)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): NotificationFragmentArgs {
      val __deviceId : String?
      if (savedStateHandle.contains("deviceId")) {
        // The same presence rule as fromBundle applies, and a stored null is accepted.
        __deviceId = savedStateHandle["deviceId"]
      } else {
        throw IllegalArgumentException("Required argument \"deviceId\" is missing and does not have an android:defaultValue")
      }
      return NotificationFragmentArgs(__deviceId)
    }
  }
}
