/*
 * Carries the four navigation arguments of the preset wizard choice screen and converts them to
 * and from a Bundle or a SavedStateHandle under the same string keys. The writers always store
 * every key. The readers use the constructor defaults only when a key is absent, so a default
 * applies to a missing key, not to a stored null. Reading from a SavedStateHandle also rejects
 * null for the integer and boolean entries.
 */
package com.brasaren.smartwater.vak.ui.presets

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * The defaults here must match the fallbacks in both readers below: value -1 and goal "coldest"
 * apply when the caller passes nothing.
 */
data class PresetWizardChoiceFragmentArgs(
  val type: String? = null,
  val value: Int = -1,
  val goal: String? = "coldest",
  val didComeFromHome: Boolean = false
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("type", this.type)
    result.putInt("value", this.value)
    result.putString("goal", this.goal)
    result.putBoolean("didComeFromHome", this.didComeFromHome)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("type", this.type)
    result.set("value", this.value)
    result.set("goal", this.goal)
    result.set("didComeFromHome", this.didComeFromHome)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PresetWizardChoiceFragmentArgs {
      // Sets the class loader so that any stored values are unparcelled with this app's loader
      // before the keys are read.
      bundle.setClassLoader(PresetWizardChoiceFragmentArgs::class.java.classLoader)
      val __type : String?
      if (bundle.containsKey("type")) {
        __type = bundle.getString("type")
      } else {
        __type = null
      }
      val __value : Int
      if (bundle.containsKey("value")) {
        __value = bundle.getInt("value")
      } else {
        __value = -1
      }
      val __goal : String?
      if (bundle.containsKey("goal")) {
        __goal = bundle.getString("goal")
      } else {
        __goal = "coldest"
      }
      val __didComeFromHome : Boolean
      if (bundle.containsKey("didComeFromHome")) {
        __didComeFromHome = bundle.getBoolean("didComeFromHome")
      } else {
        __didComeFromHome = false
      }
      return PresetWizardChoiceFragmentArgs(__type, __value, __goal, __didComeFromHome)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        PresetWizardChoiceFragmentArgs {
      val __type : String?
      if (savedStateHandle.contains("type")) {
        __type = savedStateHandle["type"]
      } else {
        __type = null
      }
      val __value : Int?
      if (savedStateHandle.contains("value")) {
        __value = savedStateHandle["value"]
        // The handle may hold null under a primitive key, and that is refused here instead of
        // being unboxed; an absent key still yields -1.
        if (__value == null) {
          throw IllegalArgumentException("Argument \"value\" of type integer does not support null values")
        }
      } else {
        __value = -1
      }
      val __goal : String?
      if (savedStateHandle.contains("goal")) {
        __goal = savedStateHandle["goal"]
      } else {
        __goal = "coldest"
      }
      val __didComeFromHome : Boolean?
      if (savedStateHandle.contains("didComeFromHome")) {
        // The same rule holds for the flag: a stored null throws, and only a missing key gives
        // false.
        __didComeFromHome = savedStateHandle["didComeFromHome"]
        if (__didComeFromHome == null) {
          throw IllegalArgumentException("Argument \"didComeFromHome\" of type boolean does not support null values")
        }
      } else {
        __didComeFromHome = false
      }
      return PresetWizardChoiceFragmentArgs(__type, __value, __goal, __didComeFromHome)
    }
  }
}
