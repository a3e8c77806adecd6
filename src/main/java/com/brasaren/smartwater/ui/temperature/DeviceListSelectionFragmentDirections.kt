/*
 * Builds navigation directions for leaving the device list selection screen. The companion
 * factories wrap their arguments in private NavDirections data classes, and navigation code then
 * reads actionId and arguments from them.
 */
package com.brasaren.smartwater.ui.temperature

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.brasaren.smartwater.MainNavigationDirections
import com.brasaren.smartwater.R
import com.brasaren.smartwater.base.data.model.TemperatureDefinitions
import java.io.Serializable

/**
 * The private constructor leaves the companion factories as the only way in.
 */
class DeviceListSelectionFragmentDirections private constructor() {
  /**
   * When the caller omits clientId, it defaults to a string of two double-quote characters, not an
   * empty string.
   */
  private data class ActionDeviceListSelectionFragmentToTemperatureDefinitionsFragment(
    val title: String,
    val temperatureDefinitions: TemperatureDefinitions,
    val key: String,
    val clientId: String =
        "\"\""
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_deviceListSelectionFragment_to_temperatureDefinitionsFragment

    /**
     * A new Bundle is built on each read, so changes to a returned Bundle never reach later reads.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("title", this.title)
      // Parcelable is tried before Serializable, so a type implementing both is stored as
      // Parcelable. A type implementing neither makes every read of arguments throw.
      if (Parcelable::class.java.isAssignableFrom(TemperatureDefinitions::class.java)) {
        result.putParcelable("temperatureDefinitions", this.temperatureDefinitions as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(TemperatureDefinitions::class.java)) {
        result.putSerializable("temperatureDefinitions", this.temperatureDefinitions as
            Serializable)
      } else {
        throw UnsupportedOperationException(TemperatureDefinitions::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      result.putString("key", this.key)
      result.putString("clientId", this.clientId)
      return result
    }
  }

  private data class ActionDeviceListSelectionFragmentToTemperatureUpperLimitFragment(
    val title: String,
    val temperature: Float,
    val key: String,
    val clientId: String =
        "\"\""
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_deviceListSelectionFragment_to_temperatureUpperLimitFragment

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("title", this.title)
      // The temperature is a primitive float, so it needs no Parcelable or Serializable check.
      result.putFloat("temperature", this.temperature)
      result.putString("key", this.key)
      result.putString("clientId", this.clientId)
      return result
    }
  }

  companion object {
    /**
     * Delegates to the shared global action, so this screen can also open the web view.
     */
    fun actionGlobalWebViewFragment(url: String = "www.brand.example"): NavDirections =
        MainNavigationDirections.actionGlobalWebViewFragment(url)

    fun actionDeviceListSelectionFragmentToTemperatureDefinitionsFragment(
      title: String,
      temperatureDefinitions: TemperatureDefinitions,
      key: String,
      clientId: String = "\"\""
    ): NavDirections =
        ActionDeviceListSelectionFragmentToTemperatureDefinitionsFragment(title, temperatureDefinitions, key, clientId)

    /**
     * Returns the private class typed as NavDirections, so callers cannot read its fields back.
     */
    fun actionDeviceListSelectionFragmentToTemperatureUpperLimitFragment(
      title: String,
      temperature: Float,
      key: String,
      clientId: String = "\"\""
    ): NavDirections =
        ActionDeviceListSelectionFragmentToTemperatureUpperLimitFragment(title, temperature, key, clientId)
  }
}
