/*
 * Carries the type and time strings into the time sheet through a Bundle. fromBundle reads type
 * first and throws one IllegalArgumentException for a key that is missing or null, since getString
 * returns null in both cases.
 */
package com.brasaren.smartwater.hyd.ui.settings.waterrestriction

import android.os.Bundle
import androidx.navigation.NavArgs

data class TimeSelectBottomSheetDialogFragmentArgs(
  val type: String,
  val time: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("type", this.type)
    result.putString("time", this.time)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): TimeSelectBottomSheetDialogFragmentArgs {
      bundle.classLoader = TimeSelectBottomSheetDialogFragmentArgs::class.java.classLoader
      val __type = bundle.getString("type")
        ?: throw IllegalArgumentException("Required argument \"type\" is missing or null")
      val __time = bundle.getString("time")
        ?: throw IllegalArgumentException("Required argument \"time\" is missing or null")
      return TimeSelectBottomSheetDialogFragmentArgs(__type, __time)
    }
  }
}
