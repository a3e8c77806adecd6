/*
 * Carries clientId and deviceType for the notification screen as a Bundle or SavedStateHandle,
 * under keys equal to the property names. The to-methods and from-methods must agree on those
 * keys; both readers require each argument to be present and non-null, throw
 * IllegalArgumentException otherwise, and check clientId before deviceType.
 */
package com.brasaren.smartwater.ui

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class DeviceNotificationFragmentArgs(
  val clientId: String,
  val deviceType: String
) : NavArgs {
  /**
   * Both values are non-null strings, so the Bundle always holds both keys and fromBundle accepts
   * it.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("clientId", this.clientId)
    result.putString("deviceType", this.deviceType)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("clientId", this.clientId)
    result.set("deviceType", this.deviceType)
    return result
  }

  companion object {
    @JvmStatic
    @Suppress("DEPRECATION")
    fun fromBundle(bundle: Bundle): DeviceNotificationFragmentArgs {
      bundle.classLoader = DeviceNotificationFragmentArgs::class.java.classLoader
      val __clientId : String?
      if (bundle.containsKey("clientId")) {
        __clientId = bundle.getString("clientId")
        // A key present with a null value fails here rather than at construction, e.g. a Bundle
        // with clientId = null throws naming clientId.
        if (__clientId == null) {
          throw IllegalArgumentException("Argument \"clientId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"clientId\" is missing and does not have an android:defaultValue")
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
      return DeviceNotificationFragmentArgs(__clientId, __deviceType)
    }

    /**
     * Mirrors fromBundle for a SavedStateHandle; a missing deviceType key throws even when
     * clientId is valid.
     */
    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        DeviceNotificationFragmentArgs {
      val __clientId : String?
      if (savedStateHandle.contains("clientId")) {
        __clientId = savedStateHandle["clientId"]
        if (__clientId == null) {
          throw IllegalArgumentException("Argument \"clientId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"clientId\" is missing and does not have an android:defaultValue")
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
      // Reached only when both values passed their checks, so the non-null constructor parameters
      // are satisfied.
      return DeviceNotificationFragmentArgs(__clientId, __deviceType)
    }
  }
}
