/*
 * Carries the create-account screen's four navigation arguments and converts them to and from a
 * Bundle or a SavedStateHandle. title is required, and the three flags fall back to false when
 * their key is absent. Both readers throw IllegalArgumentException for a missing or null title.
 * The SavedStateHandle reader also throws when a flag key is present but holds null.
 */
package com.brasaren.smartwater.ui.settings.flo

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class FloLinkCreateAccountFragmentArgs(
  val title: String,
  val isSWS: Boolean = false,
  val isCreateAccount: Boolean = false,
  val isFromProvisioning: Boolean = false
) : NavArgs {
  /**
   * Writes each field under its property name, the same keys fromBundle looks up, so a round trip
   * gives back an equal object.
   */
  fun toBundle(): Bundle {
    val __result = Bundle()
    __result.putBoolean("isSWS", this.isSWS)
    __result.putString("title", this.title)
    __result.putBoolean("isCreateAccount", this.isCreateAccount)
    __result.putBoolean("isFromProvisioning", this.isFromProvisioning)
    return __result
  }

  /**
   * Mirrors toBundle with the same four keys, for callers that receive arguments as a
   * SavedStateHandle.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val __result = SavedStateHandle()
    __result["isSWS"] = this.isSWS
    __result["title"] = this.title
    __result["isCreateAccount"] = this.isCreateAccount
    __result["isFromProvisioning"] = this.isFromProvisioning
    return __result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): FloLinkCreateAccountFragmentArgs {
      // Sets the loader before any get call so the bundle unmarshals its values with this class's
      // loader.
      bundle.classLoader = FloLinkCreateAccountFragmentArgs::class.java.classLoader
      val __isSWS : Boolean
      // An absent flag takes false, matching the constructor default; for example, a bundle
      // holding only title yields isSWS, isCreateAccount and isFromProvisioning all false.
      if (bundle.containsKey("isSWS")) {
        __isSWS = bundle.getBoolean("isSWS")
      } else {
        __isSWS = false
      }
      val __title : String?
      if (bundle.containsKey("title")) {
        __title = bundle.getString("title")
        if (__title == null) {
          throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
      }
      val __isCreateAccount : Boolean
      if (bundle.containsKey("isCreateAccount")) {
        __isCreateAccount = bundle.getBoolean("isCreateAccount")
      } else {
        __isCreateAccount = false
      }
      val __isFromProvisioning : Boolean
      if (bundle.containsKey("isFromProvisioning")) {
        __isFromProvisioning = bundle.getBoolean("isFromProvisioning")
      } else {
        __isFromProvisioning = false
      }
      // Arguments go in constructor order, title first, not in the order the keys were read.
      return FloLinkCreateAccountFragmentArgs(__title, __isSWS, __isCreateAccount, __isFromProvisioning)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): FloLinkCreateAccountFragmentArgs {
      // Declared nullable because a present key can still hold null, which for a boolean throws
      // instead of defaulting to false.
      val __isSWS : Boolean?
      if (savedStateHandle.contains("isSWS")) {
        __isSWS = savedStateHandle["isSWS"]
        if (__isSWS == null) {
          throw IllegalArgumentException("Argument \"isSWS\" of type boolean does not support null values")
        }
      } else {
        __isSWS = false
      }
      val __title : String?
      if (savedStateHandle.contains("title")) {
        __title = savedStateHandle["title"]
        if (__title == null) {
          throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
      }
      val __isCreateAccount : Boolean?
      if (savedStateHandle.contains("isCreateAccount")) {
        __isCreateAccount = savedStateHandle["isCreateAccount"]
        if (__isCreateAccount == null) {
          throw IllegalArgumentException("Argument \"isCreateAccount\" of type boolean does not support null values")
        }
      } else {
        __isCreateAccount = false
      }
      val __isFromProvisioning : Boolean?
      if (savedStateHandle.contains("isFromProvisioning")) {
        __isFromProvisioning = savedStateHandle["isFromProvisioning"]
        if (__isFromProvisioning == null) {
          throw IllegalArgumentException("Argument \"isFromProvisioning\" of type boolean does not support null values")
        }
      } else {
        __isFromProvisioning = false
      }
      return FloLinkCreateAccountFragmentArgs(__title, __isSWS, __isCreateAccount, __isFromProvisioning)
    }
  }
}
