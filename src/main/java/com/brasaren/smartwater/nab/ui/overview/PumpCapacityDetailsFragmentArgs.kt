/*
 * Carries the single required navigation argument, clientId, for the pump capacity details screen.
 * It converts that argument to and from a Bundle and a SavedStateHandle, using the same "clientId"
 * key in every direction. Both factory methods reject a missing key and a key whose value is null
 * with IllegalArgumentException, so a built instance always holds a non-null id.
 */
package com.brasaren.smartwater.nab.ui.overview

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class PumpCapacityDetailsFragmentArgs(
  val clientId: String
) : NavArgs {
  /**
   * The key written here must match the one fromBundle reads, or the round trip fails with the
   * "missing" error.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("clientId", this.clientId)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("clientId", this.clientId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PumpCapacityDetailsFragmentArgs {
      // Points the bundle at this class's loader before any value is read, so stored values are
      // unmarshalled with it.
      bundle.classLoader = PumpCapacityDetailsFragmentArgs::class.java.classLoader
      val __clientId : String?
      if (bundle.containsKey("clientId")) {
        __clientId = bundle.getString("clientId")
        if (__clientId == null) {
          throw IllegalArgumentException("Argument \"clientId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"clientId\" is missing and does not have an android:defaultValue")
      }
      return PumpCapacityDetailsFragmentArgs(__clientId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PumpCapacityDetailsFragmentArgs {
      // The same checks as fromBundle, applied to saved state, which can hold the key with a null
      // value.
      val __clientId : String?
      if (savedStateHandle.contains("clientId")) {
        __clientId = savedStateHandle["clientId"]
        if (__clientId == null) {
          throw IllegalArgumentException("Argument \"clientId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"clientId\" is missing and does not have an android:defaultValue")
      }
      return PumpCapacityDetailsFragmentArgs(__clientId)
    }
  }
}
