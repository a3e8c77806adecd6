/*
 * Carries the one required option string of the frequency sheet through a Bundle under "option".
 * fromBundle throws IllegalArgumentException when the key is missing or holds null.
 */
package com.brasaren.smartwater.hyd.ui.settings.waterrestriction

import android.os.Bundle
import androidx.navigation.NavArgs

data class RestrictFrequencyBottomSheetDialogFragmentArgs(
  val option: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("option", this.option)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): RestrictFrequencyBottomSheetDialogFragmentArgs {
      bundle.classLoader = RestrictFrequencyBottomSheetDialogFragmentArgs::class.java.classLoader
      // The missing-key case throws inside the if expression itself, so the null check below is
      // reached only when the key is present but holds null.
      val __option : String? = if (bundle.containsKey("option")) bundle.getString("option") else
        throw IllegalArgumentException("Required argument \"option\" is missing and does not have an android:defaultValue")
      if (__option == null) {
        throw IllegalArgumentException("Argument \"option\" is marked as non-null but was passed a null value.")
      }
      return RestrictFrequencyBottomSheetDialogFragmentArgs(__option)
    }
  }
}
