/*
 * Builds the navigation actions available from the temperature upper limit screen. Two private
 * NavDirections data classes pair a fixed action id with a Bundle built from their fields. The
 * companion's factory functions construct them and expose them only as NavDirections, the actionId
 * and arguments pair that Navigation's navigate call consumes. A third factory forwards to
 * MainNavigationDirections for the global web view action.
 */
package com.brasaren.smartwater.ui.settings

import android.os.Bundle
import androidx.navigation.NavDirections
import com.brasaren.smartwater.MainNavigationDirections

class TemperatureUpperLimitFragmentDirections private constructor() {
    /**
     * destination may be null, and putString still stores the key, so the receiver sees the key
     * present with a null value.
     */
    private data class ActionTemperatureUpperLimitFragmentToVakFragment(
        val nickname: String,
        val serialNumber: String,
        val destination: String? = null
    ) : NavDirections {
        override val actionId: Int = com.brasaren.smartwater.R.id.action_temperatureUpperLimitFragment_to_vakFragment


        /**
         * A getter, so each access builds a fresh Bundle from the immutable fields.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("nickname", this.nickname)
                result.putString("serialNumber", this.serialNumber)
                result.putString("destination", this.destination)
                return result
            }
    }

    /**
     * temperature is a String here, unlike the Float in TemperatureUpperLimitFragmentArgs.
     * nickname defaults to the four-letter text "null", not a null reference.
     */
    private data class ActionTemperatureUpperLimitFragmentToTemperatureMqttFragment(
        val clientId: String,
        val temperature: String,
        val key: String,
        val isHandlelessFaucet: Boolean = false,
        val nickname: String? = "null"
    ) : NavDirections {
        override val actionId: Int = com.brasaren.smartwater.R.id.action_temperatureUpperLimitFragment_to_temperatureMqttFragment


        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("clientId", this.clientId)
                result.putString("temperature", this.temperature)
                result.putString("key", this.key)
                // Always written, so the receiver gets false explicitly when the caller omits
                // isHandlelessFaucet.
                result.putBoolean("isHandlelessFaucet", this.isHandlelessFaucet)
                result.putString("nickname", this.nickname)
                return result
            }
    }

    companion object {
        /**
         * Returns the private class typed as NavDirections, so callers can only hand it to
         * navigation, not read its fields.
         */
        fun actionTemperatureUpperLimitFragmentToVakFragment(
            nickname: String,
            serialNumber: String,
            destination: String? = null
        ): NavDirections =
                ActionTemperatureUpperLimitFragmentToVakFragment(nickname, serialNumber,
                        destination)

        fun actionTemperatureUpperLimitFragmentToTemperatureMqttFragment(
            clientId: String,
            temperature: String,
            key: String,
            isHandlelessFaucet: Boolean = false,
            nickname: String? = "null"
        ): NavDirections =
                ActionTemperatureUpperLimitFragmentToTemperatureMqttFragment(clientId,
                        temperature, key, isHandlelessFaucet, nickname)

        /**
         * Forwards the url unchanged; the default here is passed explicitly, so it applies even if
         * the delegated function declares its own default.
         */
        fun actionGlobalWebViewFragment(url: String = "www.vendor.example"): NavDirections =
                MainNavigationDirections.actionGlobalWebViewFragment(url)
    }
}
