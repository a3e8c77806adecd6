/*
 * Carries the four required string arguments of the default device screen and converts them to and
 * from a Bundle or a SavedStateHandle. Both writers use the same key names that both readers look
 * up, so a round trip through either form gives back an equal object. The readers reject a missing
 * key or a null value with IllegalArgumentException instead of falling back, because none of the
 * arguments has a default.
 */
package com.brasaren.smartwater.ui.devices

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class DefaultDeviceFragmentArgs(
  val nickname: String,
  val deviceType: String,
  val duid: String,
  val serialNumber: String
) : NavArgs {
  /**
   * Stores each property under its own name; these keys must stay in step with the ones fromBundle
   * reads.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("nickname", this.nickname)
    result.putString("deviceType", this.deviceType)
    result.putString("duid", this.duid)
    result.putString("serialNumber", this.serialNumber)
    return result
  }

  /**
   * Uses the same keys as toBundle, so the result can be read back by fromSavedStateHandle.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("nickname", this.nickname)
    result.set("deviceType", this.deviceType)
    result.set("duid", this.duid)
    result.set("serialNumber", this.serialNumber)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): DefaultDeviceFragmentArgs {
      // The class loader is set before any value is read, so the Bundle unparcels its contents
      // with this class's loader.
      bundle.classLoader = DefaultDeviceFragmentArgs::class.java.classLoader
      // Each argument is checked in two steps: containsKey separates a missing key from a key
      // stored with a null value, and each case throws with its own message.
      val __nickname : String?
      if (bundle.containsKey("nickname")) {
        __nickname = bundle.getString("nickname")
        if (__nickname == null) {
          throw IllegalArgumentException("Argument \"nickname\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"nickname\" is missing and does not have an android:defaultValue")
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
      val __duid : String?
      if (bundle.containsKey("duid")) {
        __duid = bundle.getString("duid")
        if (__duid == null) {
          throw IllegalArgumentException("Argument \"duid\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"duid\" is missing and does not have an android:defaultValue")
      }
      val __serialNumber : String?
      if (bundle.containsKey("serialNumber")) {
        __serialNumber = bundle.getString("serialNumber")
        if (__serialNumber == null) {
          throw IllegalArgumentException("Argument \"serialNumber\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"serialNumber\" is missing and does not have an android:defaultValue")
      }
      // Arguments are passed by position and must follow the constructor order: nickname,
      // deviceType, duid, serialNumber.
      return DefaultDeviceFragmentArgs(__nickname, __deviceType, __duid, __serialNumber)
    }

    /**
     * Applies the same presence and non-null rules as fromBundle, but reads the values from a
     * SavedStateHandle, so state written by toSavedStateHandle can be restored.
     */
    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DefaultDeviceFragmentArgs {
      val __nickname : String?
      if (savedStateHandle.contains("nickname")) {
        __nickname = savedStateHandle["nickname"]
        if (__nickname == null) {
          throw IllegalArgumentException("Argument \"nickname\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"nickname\" is missing and does not have an android:defaultValue")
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
      val __duid : String?
      if (savedStateHandle.contains("duid")) {
        __duid = savedStateHandle["duid"]
        if (__duid == null) {
          throw IllegalArgumentException("Argument \"duid\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"duid\" is missing and does not have an android:defaultValue")
      }
      val __serialNumber : String?
      if (savedStateHandle.contains("serialNumber")) {
        __serialNumber = savedStateHandle["serialNumber"]
        if (__serialNumber == null) {
          throw IllegalArgumentException("Argument \"serialNumber\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"serialNumber\" is missing and does not have an android:defaultValue")
      }
      // Positional order must match the constructor, as in fromBundle.
      return DefaultDeviceFragmentArgs(__nickname, __deviceType, __duid, __serialNumber)
    }
  }
}
