/*
 * Carries the two required navigation arguments, serialNumber and deviceType, to the
 * reconnect-device screen. The arguments can be written to a Bundle or a SavedStateHandle under
 * the same keys. fromBundle and fromSavedStateHandle read them back and throw
 * IllegalArgumentException when a key is absent or holds null, so a valid instance always has both
 * values.
 */
package com.brasaren.smartwater.flo.ui.settings

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ReconnectDeviceFragmentArgs(
  val serialNumber: String,
  val deviceType: String
) : NavArgs {
  /**
   * Writes both values under their property names; fromBundle reads those same keys.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("serialNumber", this.serialNumber)
    result.putString("deviceType", this.deviceType)
    return result
  }

  /**
   * Stores the same keys as toBundle, so fromSavedStateHandle can rebuild the arguments.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("serialNumber", this.serialNumber)
    result.set("deviceType", this.deviceType)
    return result
  }

  companion object {
    /**
     * Checks each key in order; a missing or null serialNumber throws before deviceType is
     * examined.
     */
    @JvmStatic
    fun fromBundle(bundle: Bundle): ReconnectDeviceFragmentArgs {
      // Sets the class loader to this class's loader before any value is read from the bundle.
      bundle.setClassLoader(ReconnectDeviceFragmentArgs::class.java.classLoader)
      val __serialNumber : String?
      if (bundle.containsKey("serialNumber")) {
        __serialNumber = bundle.getString("serialNumber")
        if (__serialNumber == null) {
          throw IllegalArgumentException("Argument \"serialNumber\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"serialNumber\" is missing and does not have an android:defaultValue")
      }
      val __deviceType : String?
      if (bundle.containsKey("deviceType")) {
        __deviceType = bundle.getString("deviceType")
        if (__deviceType == null) {
          throw IllegalArgumentException("Argument \"deviceType\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"deviceType\" is missing and does not have an android:defaultValue")
      }
      return ReconnectDeviceFragmentArgs(__serialNumber, __deviceType)
    }

    /**
     * Applies the same rules as fromBundle, but reads values through the handle's typed get.
     */
    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ReconnectDeviceFragmentArgs {
      val __serialNumber : String?
      if (savedStateHandle.contains("serialNumber")) {
        __serialNumber = savedStateHandle["serialNumber"]
        if (__serialNumber == null) {
          throw IllegalArgumentException("Argument \"serialNumber\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"serialNumber\" is missing and does not have an android:defaultValue")
      }
      val __deviceType : String?
      if (savedStateHandle.contains("deviceType")) {
        __deviceType = savedStateHandle["deviceType"]
        if (__deviceType == null) {
          throw IllegalArgumentException("Argument \"deviceType\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"deviceType\" is missing and does not have an android:defaultValue")
      }
      return ReconnectDeviceFragmentArgs(__serialNumber, __deviceType)
    }
  }
}
