/*
 * Holds the nickname and clientId passed to the edit-device screen. It converts them to and from a
 * Bundle and a SavedStateHandle under the keys "nickname" and "clientId". Both readers require
 * each key to be present with a non-null value. Otherwise they throw IllegalArgumentException,
 * since neither argument has a default. Writing with toBundle and reading back with fromBundle
 * gives an equal instance, and the same holds for the handle pair.
 */
package com.brasaren.smartwater.flo.ui.overview

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

public data class EditDeviceFragmentArgs(
  public val nickname: String,
  public val clientId: String,
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("nickname", this.nickname)
    result.putString("clientId", this.clientId)
    return result
  }

  /**
   * Each call builds a new handle holding only these two entries.
   */
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("nickname", this.nickname)
    result.set("clientId", this.clientId)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): EditDeviceFragmentArgs {
      // The class loader is set before any read, so the bundle's entries are unparcelled with this
      // class's loader.
      bundle.setClassLoader(EditDeviceFragmentArgs::class.java.classLoader)
      val __nickname : String?
      if (bundle.containsKey("nickname")) {
        __nickname = bundle.getString("nickname")
        if (__nickname == null) {
          throw IllegalArgumentException("Argument \"nickname\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"nickname\" is missing and does not have an android:defaultValue")
      }
      val __clientId : String?
      if (bundle.containsKey("clientId")) {
        __clientId = bundle.getString("clientId")
        if (__clientId == null) {
          throw IllegalArgumentException("Argument \"clientId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"clientId\" is missing and does not have an android:defaultValue")
      }
      // Nickname is validated before clientId, so when both are missing the exception names
      // nickname.
      return EditDeviceFragmentArgs(__nickname, __clientId)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): EditDeviceFragmentArgs {
      val __nickname : String?
      if (savedStateHandle.contains("nickname")) {
        // The stored value is read untyped and assigned to a String? variable, so a null entry
        // reaches the explicit check below.
        __nickname = savedStateHandle["nickname"]
        if (__nickname == null) {
          throw IllegalArgumentException("Argument \"nickname\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"nickname\" is missing and does not have an android:defaultValue")
      }
      val __clientId : String?
      if (savedStateHandle.contains("clientId")) {
        __clientId = savedStateHandle["clientId"]
        if (__clientId == null) {
          throw IllegalArgumentException("Argument \"clientId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"clientId\" is missing and does not have an android:defaultValue")
      }
      // Validation follows the same order as fromBundle, so both readers reject the same inputs.
      return EditDeviceFragmentArgs(__nickname, __clientId)
    }
  }
}
