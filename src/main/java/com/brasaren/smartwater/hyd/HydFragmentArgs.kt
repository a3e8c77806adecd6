/*
 * Carries the navigation arguments for the hyd device screen and converts them to and from a
 * Bundle and a SavedStateHandle, using the same string keys in both directions. nickname, duid,
 * serialNumber and isDeviceConnected are required: both from-methods throw
 * IllegalArgumentException when one of them is missing, or when a required string holds null.
 * destination is optional and comes back null when absent. The to-methods write all five keys, so
 * a round trip rebuilds an equal data-class instance.
 */
package com.brasaren.smartwater.hyd

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

/**
 * Key strings are repeated in all four conversion methods; renaming one in only some of them makes
 * the matching from-method throw for a required argument.
 */
data class HydFragmentArgs(
  val nickname: String,
  val duid: String,
  val serialNumber: String,
  val isDeviceConnected: Boolean,
  val destination: String? = null
) : NavArgs {
  /**
   * Writes destination even when it is null, so the key always exists and fromBundle reads it back
   * as null.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("nickname", this.nickname)
    result.putString("duid", this.duid)
    result.putString("serialNumber", this.serialNumber)
    result.putBoolean("isDeviceConnected", this.isDeviceConnected)
    result.putString("destination", this.destination)
    return result
  }

  /**
   * Uses the same keys as toBundle, so fromSavedStateHandle can rebuild an equal instance from the
   * result.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("nickname", this.nickname)
    result.set("duid", this.duid)
    result.set("serialNumber", this.serialNumber)
    result.set("isDeviceConnected", this.isDeviceConnected)
    result.set("destination", this.destination)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): HydFragmentArgs {
      // Set before any read so the Bundle unparcels its contents with this class's loader.
      bundle.classLoader = HydFragmentArgs::class.java.classLoader
      val __nickname : String?
      if (bundle.containsKey("nickname")) {
        __nickname = bundle.getString("nickname")
        if (__nickname == null) {
          throw IllegalArgumentException("Argument \"nickname\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"nickname\" is missing and does not have an android:defaultValue")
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
      val __isDeviceConnected : Boolean
      // getBoolean returns false for a missing key, so presence is checked first to turn an absent
      // flag into an error rather than a silent false.
      if (bundle.containsKey("isDeviceConnected")) {
        __isDeviceConnected = bundle.getBoolean("isDeviceConnected")
      } else {
        throw IllegalArgumentException("Required argument \"isDeviceConnected\" is missing and does not have an android:defaultValue")
      }
      val __destination : String?
      if (bundle.containsKey("destination")) {
        __destination = bundle.getString("destination")
      } else {
        __destination = null
      }
      return HydFragmentArgs(__nickname, __duid, __serialNumber, __isDeviceConnected, __destination)
    }

    /**
     * Mirrors fromBundle. SavedStateHandle values come back nullable, so even isDeviceConnected is
     * read as Boolean? and checked for null.
     */
    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): HydFragmentArgs {
      val __nickname : String?
      if (savedStateHandle.contains("nickname")) {
        __nickname = savedStateHandle["nickname"]
        if (__nickname == null) {
          throw IllegalArgumentException("Argument \"nickname\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"nickname\" is missing and does not have an android:defaultValue")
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
      val __isDeviceConnected : Boolean?
      if (savedStateHandle.contains("isDeviceConnected")) {
        __isDeviceConnected = savedStateHandle["isDeviceConnected"]
        if (__isDeviceConnected == null) {
          throw IllegalArgumentException("Argument \"isDeviceConnected\" of type boolean does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"isDeviceConnected\" is missing and does not have an android:defaultValue")
      }
      val __destination : String?
      if (savedStateHandle.contains("destination")) {
        __destination = savedStateHandle["destination"]
      } else {
        __destination = null
      }
      return HydFragmentArgs(__nickname, __duid, __serialNumber, __isDeviceConnected, __destination)
    }
  }
}
