/*
 * Builds the navigation actions that lead out of the temperature definitions screen. Each action
 * is a NavDirections object that pairs an action id from the navigation graph with a Bundle of
 * arguments. Callers use only the companion factories, because the data classes that hold the
 * argument values are private. Those classes build a Bundle from their values each time arguments
 * is read. The global web view action is not built here; it is handed to MainNavigationDirections.
 */
package com.brasaren.smartwater.ui.settings

import android.os.Bundle
import androidx.navigation.NavDirections
import com.brasaren.smartwater.MainNavigationDirections
import com.brasaren.smartwater.R

@Suppress("unused", "NOTHING_TO_INLINE")
class TemperatureDefinitionsFragmentDirections private constructor() {
  /**
   * Holds the arguments for the move to the MQTT temperature screen. As a data class, two
   * instances with equal fields compare equal.
   */
  private data class ActionTemperatureDefinitionsFragmentToTemperatureMqttFragment(
    public val clientId: String,
    public val temperature: String,
    public val key: String,
    public val isHandlelessFaucet: Boolean = false,
    public val nickname: String? = "null"
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_temperatureDefinitionsFragment_to_temperatureMqttFragment

    /**
     * Builds a new Bundle on every read, using keys that match the parameter names. The nickname
     * is put into the Bundle even when it is null.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("clientId", this.clientId)
        result.putString("temperature", this.temperature)
        result.putString("key", this.key)
        result.putBoolean("isHandlelessFaucet", this.isHandlelessFaucet)
        result.putString("nickname", this.nickname)
        return result
      }
  }

  private data class ActionTemperatureDefinitionsFragmentToVakFragment(
    public val nickname: String,
    public val serialNumber: String,
    public val destination: String? = null
  ) : NavDirections {
    public override val actionId: Int = R.id.action_temperatureDefinitionsFragment_to_vakFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("nickname", this.nickname)
        result.putString("serialNumber", this.serialNumber)
        // The destination defaults to null, and it is still stored under its key rather than left
        // out.
        result.putString("destination", this.destination)
        return result
      }
  }

  public companion object {
    public fun actionTemperatureDefinitionsFragmentToTemperatureMqttFragment(
      clientId: String,
      temperature: String,
      key: String,
      isHandlelessFaucet: Boolean = false,
      nickname: String? = "null",
    ): NavDirections = ActionTemperatureDefinitionsFragmentToTemperatureMqttFragment(clientId,
        temperature, key, isHandlelessFaucet, nickname)

    public fun actionTemperatureDefinitionsFragmentToVakFragment(
      nickname: String,
      serialNumber: String,
      destination: String? = null,
    ): NavDirections = ActionTemperatureDefinitionsFragmentToVakFragment(nickname, serialNumber,
        destination)

    /**
     * Forwards to the shared global action, so this screen opens the web view with the same
     * default url as that action.
     */
    public fun actionGlobalWebViewFragment(url: String = "www.vendor.example"): NavDirections =
        MainNavigationDirections.actionGlobalWebViewFragment(url)
  }
}
