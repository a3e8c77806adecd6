/*
 * Carries one boolean navigation argument, hasAnyFaucet, which defaults to false. It converts the
 * argument to and from a Bundle or a SavedStateHandle under the same key. Both readers fall back
 * to false when the key is absent, so empty input yields the default instance.
 */
package com.brasaren.smartwater.ui.settings

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

public data class MyHomeFragmentArgs(
  public val hasAnyFaucet: Boolean = false
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("hasAnyFaucet", this.hasAnyFaucet)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result["hasAnyFaucet"] = this.hasAnyFaucet
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): MyHomeFragmentArgs {
      bundle.setClassLoader(MyHomeFragmentArgs::class.java.classLoader)
      val __hasAnyFaucet : Boolean
      // An absent key gives false, matching the constructor default.
      if (bundle.containsKey("hasAnyFaucet")) {
        __hasAnyFaucet = bundle.getBoolean("hasAnyFaucet")
      } else {
        __hasAnyFaucet = false
      }
      return MyHomeFragmentArgs(__hasAnyFaucet)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): MyHomeFragmentArgs {
      val __hasAnyFaucet : Boolean?
      if (savedStateHandle.contains("hasAnyFaucet")) {
        __hasAnyFaucet = savedStateHandle["hasAnyFaucet"]
        // A key that is present but holds null throws instead of defaulting, because the field is
        // a non-null Boolean.
        if (__hasAnyFaucet == null) {
          throw IllegalArgumentException("Argument \"hasAnyFaucet\" of type boolean does not support null values")
        }
      } else {
        __hasAnyFaucet = false
      }
      return MyHomeFragmentArgs(__hasAnyFaucet)
    }
  }
}
