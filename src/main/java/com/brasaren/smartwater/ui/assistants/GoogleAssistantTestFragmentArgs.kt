/*
 * Carries the single deviceType navigation argument for the Google Assistant test screen and
 * converts it to and from a Bundle or a SavedStateHandle under the key "deviceType". Both read
 * paths follow one rule: a missing key falls back to the same default as the constructor, while a
 * key that is present with a null value is rejected with IllegalArgumentException, so the data
 * class never holds null.
 */
package com.brasaren.smartwater.ui.assistants

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

public data class GoogleAssistantTestFragmentArgs(
  public val deviceType: String = "nab"
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("deviceType", this.deviceType)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("deviceType", this.deviceType)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): GoogleAssistantTestFragmentArgs {
      // Sets this class's loader on the bundle before any value is read from it.
      bundle.setClassLoader(GoogleAssistantTestFragmentArgs::class.java.classLoader)
      val __deviceType : String?
      if (bundle.containsKey("deviceType")) {
        __deviceType = bundle.getString("deviceType")
        // A key that is present but null is an error, which is distinct from an absent key, which
        // takes the default below.
        if (__deviceType == null) {
          throw IllegalArgumentException("Argument \"deviceType\" is marked as non-null but was passed a null value.")
        }
      } else {
        __deviceType = "nab"
      }
      return GoogleAssistantTestFragmentArgs(__deviceType)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): GoogleAssistantTestFragmentArgs {
      val __deviceType : String?
      if (savedStateHandle.contains("deviceType")) {
        __deviceType = savedStateHandle["deviceType"]
        if (__deviceType == null) {
          throw IllegalArgumentException("Argument \"deviceType\" is marked as non-null but was passed a null value")
        }
      } else {
        __deviceType = "nab"
      }
      return GoogleAssistantTestFragmentArgs(__deviceType)
    }
  }
}
