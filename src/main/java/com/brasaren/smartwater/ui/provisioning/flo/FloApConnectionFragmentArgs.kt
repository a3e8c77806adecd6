/*
 * Holds one boolean flag for the access point connection screen and moves it in and out of a
 * Bundle or a SavedStateHandle under the key "isFirmwareUpdate". Both readers fall back to false
 * when the key is missing, so writers and readers must agree on that exact key string.
 */
package com.brasaren.smartwater.ui.provisioning.flo

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

public data class FloApConnectionFragmentArgs(
  public val isFirmwareUpdate: Boolean = false,
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("isFirmwareUpdate", this.isFirmwareUpdate)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("isFirmwareUpdate", this.isFirmwareUpdate)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): FloApConnectionFragmentArgs {
      // Points the bundle at this class's loader before any value is read from it.
      bundle.classLoader = FloApConnectionFragmentArgs::class.java.classLoader
      val __isFirmwareUpdate : Boolean
      // A bundle without the key gives false, which matches the constructor default.
      if (bundle.containsKey("isFirmwareUpdate")) {
        __isFirmwareUpdate = bundle.getBoolean("isFirmwareUpdate")
      } else {
        __isFirmwareUpdate = false
      }
      return FloApConnectionFragmentArgs(__isFirmwareUpdate)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): FloApConnectionFragmentArgs {
      val __isFirmwareUpdate : Boolean?
      if (savedStateHandle.contains("isFirmwareUpdate")) {
        // A key that is present but holds null is rejected with an exception instead of falling
        // back to false; only a missing key gets the default.
        __isFirmwareUpdate = savedStateHandle["isFirmwareUpdate"]
        if (__isFirmwareUpdate == null) {
          throw IllegalArgumentException("Argument \"isFirmwareUpdate\" of type boolean does not support null values")
        }
      } else {
        __isFirmwareUpdate = false
      }
      return FloApConnectionFragmentArgs(__isFirmwareUpdate)
    }
  }
}
