/*
 * Carries the single required Boolean fromHome argument for the feedback-done screen, converting
 * it to and from a Bundle or a SavedStateHandle under the key "fromHome". Both readers throw
 * IllegalArgumentException when the key is absent, so callers must always supply it; there is no
 * default.
 */
package com.brasaren.smartwater.ui.alerts.feedback

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class AlertFeedbackDoneFragmentArgs(
  val fromHome: Boolean
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("fromHome", this.fromHome)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result["fromHome"] = this.fromHome
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): AlertFeedbackDoneFragmentArgs {
      bundle.setClassLoader(AlertFeedbackDoneFragmentArgs::class.java.classLoader)
      val __fromHome : Boolean
      // getBoolean returns false for an absent key, so presence is checked first to fail loudly
      // instead of silently defaulting to false.
      if (bundle.containsKey("fromHome")) {
        __fromHome = bundle.getBoolean("fromHome")
      } else {
        throw IllegalArgumentException("Required argument \"fromHome\" is missing and does not have an android:defaultValue")
      }
      return AlertFeedbackDoneFragmentArgs(__fromHome)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AlertFeedbackDoneFragmentArgs {
      val __fromHome : Boolean?
      if (savedStateHandle.contains("fromHome")) {
        __fromHome = savedStateHandle["fromHome"]
        // A stored null is rejected separately from a missing key, because fromHome is a non-null
        // Boolean.
        if (__fromHome == null) {
          throw IllegalArgumentException("Argument \"fromHome\" of type boolean does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"fromHome\" is missing and does not have an android:defaultValue")
      }
      return AlertFeedbackDoneFragmentArgs(__fromHome)
    }
  }
}
