/*
 * Carries the single required string argument "option" of the frequency sheet into and out of a
 * Bundle or a SavedStateHandle under that key. Both readers throw IllegalArgumentException if the
 * key is missing or holds null, because option is non-null.
 */
package com.brasaren.smartwater.hyd.ui.schedules

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class FrequencyBottomSheetDialogFragmentArgs(
  val option: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("option", this.option)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("option", this.option)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): FrequencyBottomSheetDialogFragmentArgs {
      // Set before reading, matching how the other argument readers prepare their Bundle.
      bundle.classLoader =
          FrequencyBottomSheetDialogFragmentArgs::class.java.classLoader
      val __option : String?
      if (bundle.containsKey("option")) {
        // getString gives null when the key maps to null or to a value that is not a String.
        __option = bundle.getString("option")
        if (__option == null) {
          // Both failure cases end here instead of passing a null into the non-null option.
          throw IllegalArgumentException("Argument \"option\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"option\" is missing and does not have an android:defaultValue")
      }
      return FrequencyBottomSheetDialogFragmentArgs(__option)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        FrequencyBottomSheetDialogFragmentArgs {
      val __option : String?
      if (savedStateHandle.contains("option")) {
        // The SavedStateHandle may hold null under the key, so the value is read as String? first.
        __option = savedStateHandle["option"]
        if (__option == null) {
          throw IllegalArgumentException("Argument \"option\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"option\" is missing and does not have an android:defaultValue")
      }
      return FrequencyBottomSheetDialogFragmentArgs(__option)
    }
  }
}
