/*
 * Builds the navigation actions that leave the preset screen: one to a temperature MQTT screen and
 * one to a preset dialog. Each companion factory wraps its values in a private data class. That
 * class's actionId selects the action, and its arguments getter builds a new Bundle on every read.
 * Callers only ever see NavDirections, so the concrete classes stay hidden.
 */
package com.brasaren.smartwater.vak.ui.presets

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.brasaren.smartwater.base.data.model.Preset
import com.brasaren.smartwater.vak.R
import java.io.Serializable

class PresetFragmentDirections private constructor() {
  private data class ActionPresetFragmentToTemperatureMqttFragment(
    val clientId: String,
    val temperature: String,
    val key: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_preset_fragment_to_temperature_mqtt_fragment

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // All three values are non-null Strings, so each key always holds a value.
        result.putString("clientId", this.clientId)
        result.putString("temperature", this.temperature)
        result.putString("key", this.key)
        return result
      }
  }

  private data class ActionPresetFragmentToMoenPresetDialogFragment(
    val title: String,
    val preset: Preset,
    val clientId: String? = null,
    val isHandlelessFaucet: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.action_preset_fragment_to_moen_preset_dialog_fragment

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        result.putString("title", this.title)
        // clientId may be null. putString still stores the key, with a null value.
        result.putString("clientId", this.clientId)
        // This is the same Parcelable-first check as in PresetFragmentArgs. Because preset is
        // non-null here, the casts are non-nullable.
        if (Parcelable::class.java.isAssignableFrom(Preset::class.java)) {
          result.putParcelable("preset", this.preset as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Preset::class.java)) {
          result.putSerializable("preset", this.preset as Serializable)
        } else {
          throw UnsupportedOperationException(Preset::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Omitted by callers, this flag is false.
        result.putBoolean("isHandlelessFaucet", this.isHandlelessFaucet)
        return result
      }
  }

  companion object {
    fun actionPresetFragmentToTemperatureMqttFragment(
      clientId: String,
      temperature: String,
      key: String
    ): NavDirections = ActionPresetFragmentToTemperatureMqttFragment(clientId, temperature, key)

    /**
     * clientId and isHandlelessFaucet default to null and false, matching the data class, so
     * callers can leave either out.
     */
    fun actionPresetFragmentToMoenPresetDialogFragment(
      title: String,
      preset: Preset,
      clientId: String? = null,
      isHandlelessFaucet: Boolean = false
    ): NavDirections = ActionPresetFragmentToMoenPresetDialogFragment(title, preset, clientId,
        isHandlelessFaucet)
  }
}
