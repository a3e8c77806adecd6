/*
 * Carries the two required string arguments of the ubm fragment under the keys nickname and
 * serialNumber. It converts them to and from a Bundle or a SavedStateHandle. The from-methods
 * refuse a missing key or a null value, so a round trip through either form yields an equal
 * object.
 */
package com.brasaren.smartwater.ubm

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class UbmFragmentArgs(
  val nickname: String,
  val serialNumber: String
) : NavArgs {
  /**
   * Writes both values unconditionally; since the constructor takes non-null strings, fromBundle
   * on the result always succeeds.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("nickname", this.nickname)
    result.putString("serialNumber", this.serialNumber)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("nickname", this.nickname)
    result.set("serialNumber", this.serialNumber)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): UbmFragmentArgs {
      // Sets this class's loader on the bundle before any read, so values unparcelled from it
      // resolve against the app's classes.
      bundle.setClassLoader(UbmFragmentArgs::class.java.classLoader)
      // There are two failure cases: an absent key throws the missing-argument error, and a key
      // mapped to null throws the non-null error. For example, a bundle holding only serialNumber
      // fails on nickname before serialNumber is checked.
      val __nickname : String?
      if (bundle.containsKey("nickname")) {
        __nickname = bundle.getString("nickname")
        if (__nickname == null) {
          throw IllegalArgumentException("Argument \"nickname\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"nickname\" is missing and does not have an android:defaultValue")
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
      return UbmFragmentArgs(__nickname, __serialNumber)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): UbmFragmentArgs {
      val __nickname : String?
      if (savedStateHandle.contains("nickname")) {
        __nickname = savedStateHandle["nickname"]
        if (__nickname == null) {
          throw IllegalArgumentException("Argument \"nickname\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"nickname\" is missing and does not have an android:defaultValue")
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
      return UbmFragmentArgs(__nickname, __serialNumber)
    }
  }
}
