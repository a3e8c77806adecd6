/*
 * Holds the type and skip arguments of the MQTT wizard screen and moves them between this data
 * class and a Bundle or SavedStateHandle under the keys "type" and "skip". Missing keys fall back
 * to null and false.
 */
package com.brasaren.smartwater.vak.ui.presets

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class PresetWizardMqttFragmentArgs(
  val type: String? = null,
  val skip: Boolean = false
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("type", this.type)
    result.putBoolean("skip", this.skip)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("type", this.type)
    result.set("skip", this.skip)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PresetWizardMqttFragmentArgs {
      bundle.setClassLoader(PresetWizardMqttFragmentArgs::class.java.classLoader)
      val __type : String?
      if (bundle.containsKey("type")) {
        __type = bundle.getString("type")
      } else {
        __type = null
      }
      val __skip : Boolean
      if (bundle.containsKey("skip")) {
        __skip = bundle.getBoolean("skip")
      } else {
        __skip = false
      }
      return PresetWizardMqttFragmentArgs(__type, __skip)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PresetWizardMqttFragmentArgs {
      val __type : String?
      if (savedStateHandle.contains("type")) {
        __type = savedStateHandle["type"]
      } else {
        __type = null
      }
      val __skip : Boolean?
      if (savedStateHandle.contains("skip")) {
        __skip = savedStateHandle["skip"]
        // A skip entry that is present but null is rejected rather than turned into false; only an
        // absent key yields the false default.
        if (__skip == null) {
          throw IllegalArgumentException("Argument \"skip\" of type boolean does not support null values")
        }
      } else {
        __skip = false
      }
      return PresetWizardMqttFragmentArgs(__type, __skip)
    }
  }
}
