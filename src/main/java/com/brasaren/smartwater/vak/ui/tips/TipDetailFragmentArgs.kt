/*
 * Holds the four arguments of the tip detail screen and moves them in and out of a Bundle or a
 * SavedStateHandle under the same string keys. The three strings are required and non-null: a
 * missing key or a stored null makes the readers throw IllegalArgumentException.
 * isHandlelessFaucet is optional and reads as false when its key is absent. Writing with toBundle
 * and reading back with fromBundle gives an equal instance, since every field is written and the
 * data class compares by value.
 */
package com.brasaren.smartwater.vak.ui.tips

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * The constructor puts isHandlelessFaucet last so callers may omit it, while both readers read it
 * second but pass it fourth.
 */
data class TipDetailFragmentArgs(
  val title: String,
  val deviceNickName: String,
  val tipDegreeDefaultValue: String,
  val isHandlelessFaucet: Boolean = false
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    // Every key is written, the boolean too even when false, so fromBundle always finds all four
    // keys present.
    val result = Bundle()
    result.putString("title", this.title)
    result.putBoolean("isHandlelessFaucet", this.isHandlelessFaucet)
    result.putString("deviceNickName", this.deviceNickName)
    result.putString("tipDegreeDefaultValue", this.tipDegreeDefaultValue)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    // Stores the same keys as toBundle, so fromSavedStateHandle can read back what this writes.
    val result = SavedStateHandle()
    result.set("title", this.title)
    result.set("isHandlelessFaucet", this.isHandlelessFaucet)
    result.set("deviceNickName", this.deviceNickName)
    result.set("tipDegreeDefaultValue", this.tipDegreeDefaultValue)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): TipDetailFragmentArgs {
      // Sets the loader the bundle uses if it has to unparcel its contents, before any key is
      // read.
      bundle.setClassLoader(TipDetailFragmentArgs::class.java.classLoader)
      val __title : String?
      if (bundle.containsKey("title")) {
        __title = bundle.getString("title")
        if (__title == null) {
          throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
      }
      val __isHandlelessFaucet : Boolean
      // An absent key falls back to false, matching the constructor default.
      if (bundle.containsKey("isHandlelessFaucet")) {
        __isHandlelessFaucet = bundle.getBoolean("isHandlelessFaucet")
      } else {
        __isHandlelessFaucet = false
      }
      val __deviceNickName : String?
      if (bundle.containsKey("deviceNickName")) {
        __deviceNickName = bundle.getString("deviceNickName")
        if (__deviceNickName == null) {
          throw IllegalArgumentException("Argument \"deviceNickName\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"deviceNickName\" is missing and does not have an android:defaultValue")
      }
      val __tipDegreeDefaultValue : String?
      if (bundle.containsKey("tipDegreeDefaultValue")) {
        __tipDegreeDefaultValue = bundle.getString("tipDegreeDefaultValue")
        if (__tipDegreeDefaultValue == null) {
          throw IllegalArgumentException("Argument \"tipDegreeDefaultValue\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"tipDegreeDefaultValue\" is missing and does not have an android:defaultValue")
      }
      return TipDetailFragmentArgs(__title, __deviceNickName, __tipDegreeDefaultValue,
          __isHandlelessFaucet)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): TipDetailFragmentArgs {
      val __title : String?
      if (savedStateHandle.contains("title")) {
        __title = savedStateHandle["title"]
        if (__title == null) {
          throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
      }
      // Nullable here because a SavedStateHandle can hold null under a key: a present null throws,
      // while an absent key still yields false.
      val __isHandlelessFaucet : Boolean?
      if (savedStateHandle.contains("isHandlelessFaucet")) {
        __isHandlelessFaucet = savedStateHandle["isHandlelessFaucet"]
        if (__isHandlelessFaucet == null) {
          throw IllegalArgumentException("Argument \"isHandlelessFaucet\" of type boolean does not support null values")
        }
      } else {
        __isHandlelessFaucet = false
      }
      val __deviceNickName : String?
      if (savedStateHandle.contains("deviceNickName")) {
        __deviceNickName = savedStateHandle["deviceNickName"]
        if (__deviceNickName == null) {
          throw IllegalArgumentException("Argument \"deviceNickName\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"deviceNickName\" is missing and does not have an android:defaultValue")
      }
      val __tipDegreeDefaultValue : String?
      if (savedStateHandle.contains("tipDegreeDefaultValue")) {
        __tipDegreeDefaultValue = savedStateHandle["tipDegreeDefaultValue"]
        if (__tipDegreeDefaultValue == null) {
          throw IllegalArgumentException("Argument \"tipDegreeDefaultValue\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"tipDegreeDefaultValue\" is missing and does not have an android:defaultValue")
      }
      // Positional order matches the constructor, not the read order.
      return com.brasaren.smartwater.vak.ui.tips.TipDetailFragmentArgs(__title, __deviceNickName,
          __tipDegreeDefaultValue, __isHandlelessFaucet)
    }
  }
}
