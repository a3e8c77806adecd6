/*
 * Holds the dialog's one required argument, deviceType, and converts it to and from a Bundle or a
 * SavedStateHandle under the key "deviceType". Both factory methods throw IllegalArgumentException
 * when the key is absent or maps to null. Any instance they return therefore carries a non-null
 * type. The fragment's navArgs() delegate builds this object from the fragment's arguments bundle.
 */
package com.brasaren.smartwater.ui.devices

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class DefaultDeviceDialogFragmentArgs(
  public val deviceType: String
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("deviceType", this.deviceType)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("deviceType", this.deviceType)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): DefaultDeviceDialogFragmentArgs {
      // Setting the class loader before reading lets the bundle unparcel its values with this
      // class's loader.
      bundle.setClassLoader(DefaultDeviceDialogFragmentArgs::class.java.classLoader)
      val __deviceType : String?
      if (bundle.containsKey("deviceType")) {
        __deviceType = bundle.getString("deviceType")
        // A present key holding null gets its own message, separate from the missing-key case
        // below.
        if (__deviceType == null) {
          throw IllegalArgumentException("Argument \"deviceType\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"deviceType\" is missing and does not have an android:defaultValue")
      }
      return DefaultDeviceDialogFragmentArgs(__deviceType)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        DefaultDeviceDialogFragmentArgs {
      val __deviceType : String?
      if (savedStateHandle.contains("deviceType")) {
        // The stored value is read as a nullable String, so the null check below covers an
        // explicitly stored null.
        __deviceType = savedStateHandle["deviceType"]
        if (__deviceType == null) {
          throw IllegalArgumentException("Argument \"deviceType\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"deviceType\" is missing and does not have an android:defaultValue")
      }
      return DefaultDeviceDialogFragmentArgs(__deviceType)
    }
  }
}
