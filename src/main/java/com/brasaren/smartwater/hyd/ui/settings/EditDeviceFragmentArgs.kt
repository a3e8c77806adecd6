/*
 * Carries the two string arguments, nickname and clientId, that a navigation destination needs. It
 * converts them both ways between this typed object and the untyped key-value stores Android uses
 * to pass and keep them: a Bundle for navigation and a SavedStateHandle for a ViewModel. The
 * to-methods write each field under a key equal to its property name, and the from-methods read
 * those same keys back, so the key strings must stay the same across all four methods. Reading is
 * strict: each argument must be present and non-null or an IllegalArgumentException is thrown, so
 * there are no default values.
 */
package com.brasaren.smartwater.hyd.ui.settings

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class EditDeviceFragmentArgs(
  val nickname: String,
  val clientId: String
) : NavArgs {
  @Suppress("CyclomaticComplexMethod")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("nickname", this.nickname)
    result.putString("clientId", this.clientId)
    return result
  }

  @Suppress("CyclomaticComplexMethod")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result["nickname"] = this.nickname
    result["clientId"] = this.clientId
    return result
  }

  companion object {
    @JvmStatic
    @Suppress("CyclomaticComplexMethod")
    fun fromBundle(bundle: Bundle): EditDeviceFragmentArgs {
      bundle.classLoader = EditDeviceFragmentArgs::class.java.classLoader
      val __nickname : String?
      if (bundle.containsKey("nickname")) {
        __nickname = bundle.getString("nickname")
        // A key that is present but holds null is rejected just like a missing key; only the
        // message differs.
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
      // nickname is checked before clientId, so when both are bad the nickname error is the one
      // thrown.
      return EditDeviceFragmentArgs(__nickname, __clientId)
    }

    @JvmStatic
    @Suppress("CyclomaticComplexMethod")
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): EditDeviceFragmentArgs {
      val __nickname : String?
      if (savedStateHandle.contains("nickname")) {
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
      return EditDeviceFragmentArgs(__nickname, __clientId)
    }
  }
}
