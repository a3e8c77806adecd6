/*
 * Holds the single required zoneId navigation argument and converts it to and from a Bundle or a
 * SavedStateHandle under the key "zoneId". Both factory methods reject a missing key or a null
 * value with IllegalArgumentException, so a built instance always has a non-null zoneId.
 */
package com.brasaren.smartwater.hyd.ui.zones

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class EditPhotoBottomSheetDialogFragmentArgs(
  val zoneId: String
) : NavArgs {
  /**
   * Writes the same "zoneId" key that fromBundle reads back.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("zoneId", this.zoneId)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result["zoneId"] = this.zoneId
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): EditPhotoBottomSheetDialogFragmentArgs {
      // Sets the class loader on the bundle before any value is read from it.
      bundle.classLoader = EditPhotoBottomSheetDialogFragmentArgs::class.java.classLoader
      val __zoneId : String?
      if (bundle.containsKey("zoneId")) {
        __zoneId = bundle.getString("zoneId")
        if (__zoneId == null) {
          throw IllegalArgumentException("Argument \"zoneId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"zoneId\" is missing and does not have an android:defaultValue")
      }
      return EditPhotoBottomSheetDialogFragmentArgs(__zoneId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        EditPhotoBottomSheetDialogFragmentArgs {
      val __zoneId : String?
      if (savedStateHandle.contains("zoneId")) {
        // The stored value is read as a nullable String, so a null stored under the key is caught
        // by the check that follows.
        __zoneId = savedStateHandle["zoneId"]
        if (__zoneId == null) {
          throw IllegalArgumentException("Argument \"zoneId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"zoneId\" is missing and does not have an android:defaultValue")
      }
      return EditPhotoBottomSheetDialogFragmentArgs(__zoneId)
    }
  }
}
