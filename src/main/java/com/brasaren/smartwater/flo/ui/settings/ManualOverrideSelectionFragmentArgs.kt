/*
 * Holds the selection screen's arguments and converts them to and from a Bundle or a
 * SavedStateHandle using the same two keys. Both readers throw if "deviceName" is absent, but
 * accept it when it is present with a null value. Both readers fall back to false when
 * "singleDeviceFlow" is absent. As a result, toBundle followed by fromBundle returns an equal
 * object.
 */
package com.brasaren.smartwater.flo.ui.settings

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ManualOverrideSelectionFragmentArgs(
  val deviceName: String?,
  val singleDeviceFlow: Boolean = false
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("deviceName", this.deviceName)
    result.putBoolean("singleDeviceFlow", this.singleDeviceFlow)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result["deviceName"] = this.deviceName
    result["singleDeviceFlow"] = this.singleDeviceFlow
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): ManualOverrideSelectionFragmentArgs {
      // The class loader is set before any read, so values are unpacked with this class's loader.
      bundle.setClassLoader(ManualOverrideSelectionFragmentArgs::class.java.classLoader)
      val __deviceName : String?
      if (bundle.containsKey("deviceName")) {
        __deviceName = bundle.getString("deviceName")
      } else {
        throw IllegalArgumentException("Required argument \"deviceName\" is missing and does not have an android:defaultValue")
      }
      val __singleDeviceFlow : Boolean
      if (bundle.containsKey("singleDeviceFlow")) {
        __singleDeviceFlow = bundle.getBoolean("singleDeviceFlow")
      } else {
        // Same default as the constructor, so an absent flag and an omitted argument behave alike.
        __singleDeviceFlow = false
      }
      return ManualOverrideSelectionFragmentArgs(__deviceName, __singleDeviceFlow)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        ManualOverrideSelectionFragmentArgs {
      val __deviceName : String?
      if (savedStateHandle.contains("deviceName")) {
        __deviceName = savedStateHandle["deviceName"]
      } else {
        throw IllegalArgumentException("Required argument \"deviceName\" is missing and does not have an android:defaultValue")
      }
      // This is nullable because a handle lookup can return null, which the Bundle path's
      // getBoolean never does.
      val __singleDeviceFlow : Boolean?
      if (savedStateHandle.contains("singleDeviceFlow")) {
        __singleDeviceFlow = savedStateHandle["singleDeviceFlow"]
        if (__singleDeviceFlow == null) {
          // An explicit null stored under the key is rejected rather than treated as false.
          throw IllegalArgumentException("Argument \"singleDeviceFlow\" of type boolean does not support null values")
        }
      } else {
        __singleDeviceFlow = false
      }
      return ManualOverrideSelectionFragmentArgs(__deviceName, __singleDeviceFlow)
    }
  }
}
