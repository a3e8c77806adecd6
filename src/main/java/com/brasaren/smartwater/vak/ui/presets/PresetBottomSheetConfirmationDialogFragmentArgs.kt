/*
 * Holds the single required presetId argument of the confirmation dialog and moves it between a
 * Bundle, a SavedStateHandle and this class. toBundle and toSavedStateHandle write the value under
 * the key "presetId", and the two from methods read it back under the same key, so a round trip
 * yields an equal instance. Both readers reject a missing key or a null value with
 * IllegalArgumentException.
 */
package com.brasaren.smartwater.vak.ui.presets

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class PresetBottomSheetConfirmationDialogFragmentArgs(
  val presetId: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("presetId", this.presetId)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("presetId", this.presetId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PresetBottomSheetConfirmationDialogFragmentArgs {
      // Sets the bundle's class loader to this class's loader before any value is read from it.
      bundle.classLoader = PresetBottomSheetConfirmationDialogFragmentArgs::class.java.classLoader
      val __presetId : String?
      if (bundle.containsKey("presetId")) {
        __presetId = bundle.getString("presetId")
        // containsKey is also true for a key stored with a null value, so null needs this separate
        // check.
        if (__presetId == null) {
          throw IllegalArgumentException("Argument \"presetId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"presetId\" is missing and does not have an android:defaultValue")
      }
      return PresetBottomSheetConfirmationDialogFragmentArgs(__presetId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        PresetBottomSheetConfirmationDialogFragmentArgs {
      val __presetId : String?
      if (savedStateHandle.contains("presetId")) {
        // The key was found, but the stored value may still be null and is checked below.
        __presetId = savedStateHandle["presetId"]
        if (__presetId == null) {
          throw IllegalArgumentException("Argument \"presetId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"presetId\" is missing and does not have an android:defaultValue")
      }
      return PresetBottomSheetConfirmationDialogFragmentArgs(__presetId)
    }
  }
}
