/*
 * Holds the date sheet's three navigation arguments and converts them to and from a `Bundle` or a
 * `SavedStateHandle` under the keys `type`, `date` and `startDate`. `type` and `date` are required
 * and must be non-null. `startDate` is optional and defaults to an empty string, which the date
 * sheet reads as "use the current date as the lower bound". Both writers store all three keys, so
 * reading their output back rebuilds an equal instance.
 */
package com.brasaren.smartwater.hyd.ui.settings.waterrestriction

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class DateSelectBottomSheetDialogFragmentArgs(
  val type: String,
  val date: String,
  val startDate: String = ""
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    // `startDate` is written even when empty, so `fromBundle` finds the key and keeps that empty
    // string.
    val result = Bundle()
    result.putString("type", this.type)
    result.putString("date", this.date)
    result.putString("startDate", this.startDate)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("type", this.type)
    result.set("date", this.date)
    result.set("startDate", this.startDate)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): DateSelectBottomSheetDialogFragmentArgs {
      // The class loader is set on the bundle before any value is read from it.
      bundle.classLoader = DateSelectBottomSheetDialogFragmentArgs::class.java.classLoader
      // A required key fails in two distinct ways, each with its own `IllegalArgumentException`
      // message: the key is absent, or the key is present but holds null.
      val __type : String?
      if (bundle.containsKey("type")) {
        __type = bundle.getString("type")
        if (__type == null) {
          throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
      }
      val __date : String?
      if (bundle.containsKey("date")) {
        __date = bundle.getString("date")
        if (__date == null) {
          throw IllegalArgumentException("Argument \"date\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"date\" is missing and does not have an android:defaultValue")
      }
      val __startDate : String?
      if (bundle.containsKey("startDate")) {
        __startDate = bundle.getString("startDate")
        if (__startDate == null) {
          throw IllegalArgumentException("Argument \"startDate\" is marked as non-null but was passed a null value.")
        }
      } else {
        __startDate = ""
      }
      return DateSelectBottomSheetDialogFragmentArgs(__type, __date, __startDate)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        DateSelectBottomSheetDialogFragmentArgs {
      // Applies the same required, null and default rules as `fromBundle`, but reads from a
      // `SavedStateHandle`.
      val __type : String?
      if (savedStateHandle.contains("type")) {
        __type = savedStateHandle["type"]
        if (__type == null) {
          throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
      }
      val __date : String?
      if (savedStateHandle.contains("date")) {
        __date = savedStateHandle["date"]
        if (__date == null) {
          throw IllegalArgumentException("Argument \"date\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"date\" is missing and does not have an android:defaultValue")
      }
      val __startDate : String?
      if (savedStateHandle.contains("startDate")) {
        __startDate = savedStateHandle["startDate"]
        if (__startDate == null) {
          throw IllegalArgumentException("Argument \"startDate\" is marked as non-null but was passed a null value")
        }
      } else {
        __startDate = ""
      }
      return DateSelectBottomSheetDialogFragmentArgs(__type, __date, __startDate)
    }
  }
}
