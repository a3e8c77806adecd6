/*
 * Holds the two string arguments of the account linking screen and converts them to and from a
 * Bundle or a SavedStateHandle. Both readers apply the same rule to each key: a missing key takes
 * its default, "google" or "nab", while a key that is present with a null value throws
 * IllegalArgumentException. toBundle and toSavedStateHandle write both keys, so reading their
 * output back gives an equal object.
 */
package com.brasaren.smartwater.ui.assistants

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class AccountLinkingSetupFragmentArgs(
  val assistant: String = "google",
  val deviceType: String = "nab"
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("assistant", this.assistant)
    result.putString("deviceType", this.deviceType)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("assistant", this.assistant)
    result.set("deviceType", this.deviceType)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): AccountLinkingSetupFragmentArgs {
      // Sets the class loader on the bundle before any value is read from it.
      bundle.classLoader = AccountLinkingSetupFragmentArgs::class.java.classLoader
      val __assistant : String?
      if (bundle.containsKey("assistant")) {
        __assistant = bundle.getString("assistant")
        // Tells an explicit null apart from an absent key, and only an absent key gets the
        // default.
        if (__assistant == null) {
          throw IllegalArgumentException("Argument \"assistant\" is marked as non-null but was passed a null value.")
        }
      } else {
        __assistant = "google"
      }
      val __deviceType : String?
      if (bundle.containsKey("deviceType")) {
        __deviceType = bundle.getString("deviceType")
        if (__deviceType == null) {
          throw IllegalArgumentException("Argument \"deviceType\" is marked as non-null but was passed a null value.")
        }
      } else {
        __deviceType = "nab"
      }
      return AccountLinkingSetupFragmentArgs(__assistant, __deviceType)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        AccountLinkingSetupFragmentArgs {
      // Same missing-versus-null rule as fromBundle, applied to the handle's keys.
      val __assistant : String?
      if (savedStateHandle.contains("assistant")) {
        __assistant = savedStateHandle["assistant"]
        if (__assistant == null) {
          throw IllegalArgumentException("Argument \"assistant\" is marked as non-null but was passed a null value")
        }
      } else {
        __assistant = "google"
      }
      val __deviceType : String?
      if (savedStateHandle.contains("deviceType")) {
        __deviceType = savedStateHandle["deviceType"]
        if (__deviceType == null) {
          throw IllegalArgumentException("Argument \"deviceType\" is marked as non-null but was passed a null value")
        }
      } else {
        __deviceType = "nab"
      }
      return AccountLinkingSetupFragmentArgs(__assistant, __deviceType)
    }
  }
}
