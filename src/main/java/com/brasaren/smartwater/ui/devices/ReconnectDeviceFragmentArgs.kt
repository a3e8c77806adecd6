/*
 * Holds the six arguments of the reconnect screen and converts them to and from a Bundle and a
 * SavedStateHandle under the same string keys. clientId, nickname and deviceType must be present
 * and non-null. powerSource must be present but may be null. batteryLevel must be present.
 * isComingFromReconnect falls back to true when absent. Any missing required key or forbidden null
 * makes the reader throw IllegalArgumentException, so the keys must match exactly what the
 * navigation caller supplies.
 */
package com.brasaren.smartwater.ui.devices

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ReconnectDeviceFragmentArgs(
  val clientId: String,
  val nickname: String,
  val deviceType: String,
  val powerSource: String?,
  val batteryLevel: Int,
  val isComingFromReconnect: Boolean = true
) : NavArgs {
  /**
   * Writes every field, including the defaulted flag and a null powerSource, so fromBundle can
   * read back an equal object.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("clientId", this.clientId)
    result.putString("nickname", this.nickname)
    result.putString("deviceType", this.deviceType)
    result.putString("powerSource", this.powerSource)
    result.putBoolean("isComingFromReconnect", this.isComingFromReconnect)
    result.putInt("batteryLevel", this.batteryLevel)
    return result
  }

  /**
   * Uses the same keys as toBundle, so the result satisfies fromSavedStateHandle in the same way.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("clientId", this.clientId)
    result.set("nickname", this.nickname)
    result.set("deviceType", this.deviceType)
    result.set("powerSource", this.powerSource)
    result.set("isComingFromReconnect", this.isComingFromReconnect)
    result.set("batteryLevel", this.batteryLevel)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ReconnectDeviceFragmentArgs {
      // Sets the class loader before any value is read, so values are unparceled with the loader
      // of this class.
      bundle.setClassLoader(ReconnectDeviceFragmentArgs::class.java.classLoader)
      // Each required string is checked twice: the key must exist, and its value must not be null.
      val __clientId : String?
      if (bundle.containsKey("clientId")) {
        __clientId = bundle.getString("clientId")
        if (__clientId == null) {
          throw IllegalArgumentException("Argument \"clientId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"clientId\" is missing and does not have an android:defaultValue")
      }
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
      // Unlike the other strings, only the key's presence is required here; a stored null passes
      // through as a null powerSource.
      val __powerSource : String?
      if (bundle.containsKey("powerSource")) {
        __powerSource = bundle.getString("powerSource")
      } else {
        throw IllegalArgumentException("Required argument \"powerSource\" is missing and does not have an android:defaultValue")
      }
      val __isComingFromReconnect : Boolean
      if (bundle.containsKey("isComingFromReconnect")) {
        __isComingFromReconnect = bundle.getBoolean("isComingFromReconnect")
      } else {
        // An absent flag gives true, matching the constructor default.
        __isComingFromReconnect = true
      }
      val __batteryLevel : Int
      if (bundle.containsKey("batteryLevel")) {
        // The value is not range-checked, so any Int, including a negative one, reaches the
        // fragment's battery icon.
        __batteryLevel = bundle.getInt("batteryLevel")
      } else {
        throw IllegalArgumentException("Required argument \"batteryLevel\" is missing and does not have an android:defaultValue")
      }
      return ReconnectDeviceFragmentArgs(__clientId, __nickname, __deviceType, __powerSource,
          __batteryLevel, __isComingFromReconnect)
    }

    /**
     * Applies the same rules as fromBundle. A SavedStateHandle can hold null even under the
     * boolean and integer keys, so those two are also checked for null.
     */
    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ReconnectDeviceFragmentArgs {
      val __clientId : String?
      if (savedStateHandle.contains("clientId")) {
        __clientId = savedStateHandle["clientId"]
        if (__clientId == null) {
          throw IllegalArgumentException("Argument \"clientId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"clientId\" is missing and does not have an android:defaultValue")
      }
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
      val __powerSource : String?
      if (savedStateHandle.contains("powerSource")) {
        __powerSource = savedStateHandle["powerSource"]
      } else {
        throw IllegalArgumentException("Required argument \"powerSource\" is missing and does not have an android:defaultValue")
      }
      // A present key holding null is rejected, while an absent key still falls back to true.
      val __isComingFromReconnect : Boolean?
      if (savedStateHandle.contains("isComingFromReconnect")) {
        __isComingFromReconnect = savedStateHandle["isComingFromReconnect"]
        if (__isComingFromReconnect == null) {
          throw IllegalArgumentException("Argument \"isComingFromReconnect\" of type boolean does not support null values")
        }
      } else {
        __isComingFromReconnect = true
      }
      // batteryLevel has no default: a missing key or a stored null both throw.
      val __batteryLevel : Int?
      if (savedStateHandle.contains("batteryLevel")) {
        __batteryLevel = savedStateHandle["batteryLevel"]
        if (__batteryLevel == null) {
          throw IllegalArgumentException("Argument \"batteryLevel\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"batteryLevel\" is missing and does not have an android:defaultValue")
      }
      return ReconnectDeviceFragmentArgs(__clientId, __nickname, __deviceType, __powerSource,
          __batteryLevel, __isComingFromReconnect)
    }
  }
}
