/*
 * Carries the one required argument, duId, for the pause-duration sheet and converts it to and
 * from a Bundle or a SavedStateHandle under the key "duId". Both factory methods reject a missing
 * key and a present-but-null value with IllegalArgumentException, each with its own message. Every
 * instance built through them therefore holds a non-null id.
 */
package com.brasaren.smartwater.hyd.ui.overview

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class BottomSheetPauseDurationFragmentArgs(
  val duId: String
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("duId", this.duId)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("duId", this.duId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): BottomSheetPauseDurationFragmentArgs {
      // Sets the class loader before any value is read from the bundle.
      bundle.setClassLoader(BottomSheetPauseDurationFragmentArgs::class.java.classLoader)
      val __duId : String?
      if (bundle.containsKey("duId")) {
        __duId = bundle.getString("duId")
        // Covers a key that is present but mapped to null, which is kept apart from the
        // missing-key case below.
        if (__duId == null) {
          throw IllegalArgumentException("Argument \"duId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"duId\" is missing and does not have an android:defaultValue")
      }
      return BottomSheetPauseDurationFragmentArgs(__duId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): BottomSheetPauseDurationFragmentArgs {
      val __duId : String?
      if (savedStateHandle.contains("duId")) {
        // Reads the value without a type check, so a non-String stored under "duId" fails at
        // assignment.
        __duId = savedStateHandle["duId"]
        if (__duId == null) {
          throw IllegalArgumentException("Argument \"duId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"duId\" is missing and does not have an android:defaultValue")
      }
      return BottomSheetPauseDurationFragmentArgs(__duId)
    }
  }
}
