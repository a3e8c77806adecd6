/*
 * Carries the forgot-password screen's four navigation arguments and converts them to and from a
 * Bundle or a SavedStateHandle under the same string keys. toBundle and toSavedStateHandle write
 * every field, and the companion's fromBundle and fromSavedStateHandle read them back. On the way
 * back, absent booleans get the same defaults as the constructor: true, true and false. Only the
 * "username" key must be present, though its value may be null, and a missing key raises
 * IllegalArgumentException. The keys must match across all four methods, or a round trip silently
 * falls back to defaults.
 */
package com.brasaren.smartwater.ui.login

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Only username lacks a default, so ForgotPasswordFragmentArgs("a") yields isFromSettings true,
 * loggedIn true and isFloAccount false.
 */
data class ForgotPasswordFragmentArgs(
  val username: String?,
  val isFromSettings: Boolean = true,
  val loggedIn: Boolean = true,
  val isFloAccount: Boolean = false
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("isFromSettings", this.isFromSettings)
    // A null username is still written, so the key exists and fromBundle later accepts it.
    result.putString("username", this.username)
    result.putBoolean("loggedIn", this.loggedIn)
    result.putBoolean("isFloAccount", this.isFloAccount)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("isFromSettings", this.isFromSettings)
    result.set("username", this.username)
    result.set("loggedIn", this.loggedIn)
    result.set("isFloAccount", this.isFloAccount)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ForgotPasswordFragmentArgs {
      // The class loader is set before any read, so Bundle contents are unmarshalled with the
      // loader that knows this app's classes.
      bundle.setClassLoader(ForgotPasswordFragmentArgs::class.java.classLoader)
      val __isFromSettings : Boolean
      if (bundle.containsKey("isFromSettings")) {
        __isFromSettings = bundle.getBoolean("isFromSettings")
      } else {
        __isFromSettings = true
      }
      // This checks that the key is present, not its value: a bundle mapping "username" to null
      // passes and yields a null username.
      if (!bundle.containsKey("username")) {
        throw IllegalArgumentException("Required argument \"username\" is missing and does not have an android:defaultValue")
      }
      val __username : String?
      __username = bundle.getString("username")
      val __loggedIn : Boolean
      if (bundle.containsKey("loggedIn")) {
        __loggedIn = bundle.getBoolean("loggedIn")
      } else {
        __loggedIn = true
      }
      val __isFloAccount : Boolean
      if (bundle.containsKey("isFloAccount")) {
        __isFloAccount = bundle.getBoolean("isFloAccount")
      } else {
        __isFloAccount = false
      }
      return ForgotPasswordFragmentArgs(__username, __isFromSettings, __loggedIn, __isFloAccount)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ForgotPasswordFragmentArgs {
      val __isFromSettings : Boolean?
      if (savedStateHandle.contains("isFromSettings")) {
        __isFromSettings = savedStateHandle["isFromSettings"]
        // Unlike Bundle.getBoolean, the handle can return null for a present key, so a stored null
        // is rejected rather than replaced by the default true.
        if (__isFromSettings == null) {
          throw IllegalArgumentException("Argument \"isFromSettings\" of type boolean does not support null values")
        }
      } else {
        __isFromSettings = true
      }
      if (!savedStateHandle.contains("username")) {
        throw IllegalArgumentException("Required argument \"username\" is missing and does not have an android:defaultValue")
      }
      val __username : String?
      __username = savedStateHandle["username"]
      val __loggedIn : Boolean?
      if (savedStateHandle.contains("loggedIn")) {
        __loggedIn = savedStateHandle["loggedIn"]
        if (__loggedIn == null) {
          throw IllegalArgumentException("Argument \"loggedIn\" of type boolean does not support null values")
        }
      } else {
        __loggedIn = true
      }
      val __isFloAccount : Boolean?
      if (savedStateHandle.contains("isFloAccount")) {
        __isFloAccount = savedStateHandle["isFloAccount"]
        if (__isFloAccount == null) {
          throw IllegalArgumentException("Argument \"isFloAccount\" of type boolean does not support null values")
        }
      } else {
        __isFloAccount = false
      }
      // The constructor takes username first, while the reads start with isFromSettings, so keep
      // the positional order aligned when adding arguments.
      return ForgotPasswordFragmentArgs(__username, __isFromSettings, __loggedIn, __isFloAccount)
    }
  }
}
