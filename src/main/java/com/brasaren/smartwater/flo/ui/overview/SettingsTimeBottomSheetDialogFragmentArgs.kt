/*
 * Carries the two required string arguments of the settings time sheet, time and type, in and out
 * of a Bundle or a SavedStateHandle under the keys "time" and "type". The to- methods write both
 * keys. The from- methods read them back and throw IllegalArgumentException when a key is absent
 * or holds null. They check time before type, so a source lacking both reports time.
 */
package com.brasaren.smartwater.flo.ui.overview

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class SettingsTimeBottomSheetDialogFragmentArgs(
  val time: String,
  val type: String
) : NavArgs {
  /**
   * A round trip holds: fromBundle(toBundle()) gives back an equal object, since both values are
   * non-null and data-class equality compares them.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("time", this.time)
    result.putString("type", this.type)
    return result
  }

  /**
   * Builds a fresh handle holding only these two keys, the same ones fromSavedStateHandle reads.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("time", this.time)
    result.set("type", this.type)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SettingsTimeBottomSheetDialogFragmentArgs {
      // The bundle's class loader is set to this class's loader before any value is read from it.
      bundle.setClassLoader(SettingsTimeBottomSheetDialogFragmentArgs::class.java.classLoader)
      // A missing key and a key holding null both throw, each with its own message.
      val __time : String?
      if (bundle.containsKey("time")) {
        __time = bundle.getString("time")
        if (__time == null) {
          throw IllegalArgumentException("Argument \"time\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"time\" is missing and does not have an android:defaultValue")
      }
      val __type : String?
      if (bundle.containsKey("type")) {
        __type = bundle.getString("type")
        if (__type == null) {
          throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
      }
      return SettingsTimeBottomSheetDialogFragmentArgs(__time, __type)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SettingsTimeBottomSheetDialogFragmentArgs {
      // Unlike fromBundle, this path sets no class loader; it checks presence first and then null,
      // in the same order as fromBundle.
      val __time : String?
      if (savedStateHandle.contains("time")) {
        __time = savedStateHandle["time"]
        if (__time == null) {
          throw IllegalArgumentException("Argument \"time\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"time\" is missing and does not have an android:defaultValue")
      }
      val __type : String?
      if (savedStateHandle.contains("type")) {
        __type = savedStateHandle["type"]
        if (__type == null) {
          throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
      }
      return SettingsTimeBottomSheetDialogFragmentArgs(__time, __type)
    }
  }
}
