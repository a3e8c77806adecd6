/*
 * Holds the sheet's two navigation arguments, a location id string and a device count, and
 * converts them to and from a Bundle or a SavedStateHandle under the keys "moenLocationId" and
 * "deviceCount". The from* factories supply no defaults: a missing key throws
 * IllegalArgumentException, and so does a null id. The to* writers and from* readers must use
 * identical key strings, or a round trip fails on the missing-key check.
 */
package com.brasaren.smartwater.ui.locations

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class RemoveLocationBottomSheetArgs(
  val moenLocationId: String,
  val deviceCount: Int
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("moenLocationId", this.moenLocationId)
    result.putInt("deviceCount", this.deviceCount)
    return result
  }

  /**
   * Writes the same two keys that fromSavedStateHandle reads back.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("moenLocationId", this.moenLocationId)
    result.set("deviceCount", this.deviceCount)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): RemoveLocationBottomSheetArgs {
      // Set before any value is read, so values in the bundle are unparcelled with this class's
      // loader.
      bundle.classLoader = RemoveLocationBottomSheetArgs::class.java.classLoader
      val __moenLocationId : String?
      if (bundle.containsKey("moenLocationId")) {
        __moenLocationId = bundle.getString("moenLocationId")
        if (__moenLocationId == null) {
          throw IllegalArgumentException("Argument \"moenLocationId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"moenLocationId\" is missing and does not have an android:defaultValue")
      }
      val __deviceCount : Int
      if (bundle.containsKey("deviceCount")) {
        // getInt never returns null, so unlike the SavedStateHandle path only the key's presence
        // is checked here.
        __deviceCount = bundle.getInt("deviceCount")
      } else {
        throw IllegalArgumentException("Required argument \"deviceCount\" is missing and does not have an android:defaultValue")
      }
      return RemoveLocationBottomSheetArgs(__moenLocationId, __deviceCount)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        RemoveLocationBottomSheetArgs {
      val __moenLocationId : String?
      if (savedStateHandle.contains("moenLocationId")) {
        __moenLocationId = savedStateHandle["moenLocationId"]
        if (__moenLocationId == null) {
          throw IllegalArgumentException("Argument \"moenLocationId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"moenLocationId\" is missing and does not have an android:defaultValue")
      }
      // Declared nullable because the handle can hold null under a present key, which is then
      // rejected rather than passed to the non-null constructor.
      val __deviceCount : Int?
      if (savedStateHandle.contains("deviceCount")) {
        __deviceCount = savedStateHandle["deviceCount"]
        if (__deviceCount == null) {
          throw IllegalArgumentException("Argument \"deviceCount\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"deviceCount\" is missing and does not have an android:defaultValue")
      }
      return RemoveLocationBottomSheetArgs(__moenLocationId, __deviceCount)
    }
  }
}
