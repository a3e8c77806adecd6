/*
 * Builds NavDirections for leaving the temperature screen. One goes to the Vak destination and
 * carries a nickname, a serial number and an optional destination. The other is a global web-view
 * action that is delegated to MainNavigationDirections.
 */
package com.brasaren.smartwater.ui.temperature

import android.os.Bundle
import androidx.navigation.NavDirections
import com.brasaren.smartwater.MainNavigationDirections
import com.brasaren.smartwater.R

/**
 * The private constructor blocks instantiation, so directions can be built only through the
 * companion factories.
 */
class TemperatureMqttFragmentDirections private constructor() {
    private data class ActionTemperatureMqttFragmentToVakFragment(
        val nickname: String,
        val serialNumber: String,
        val destination: String? = null
    ) : NavDirections {
        override val actionId: Int = R.id.action_temperatureMqttFragment_to_VakFragment

        /**
         * A new Bundle is built on each access. destination is written even when null, so the key
         * is always present.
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

    companion object {
        fun actionTemperatureMqttFragmentToVakFragment(
            nickname: String,
            serialNumber: String,
            destination: String? = null
        ): NavDirections = ActionTemperatureMqttFragmentToVakFragment(nickname,
            serialNumber, destination)

        /**
         * url has a default value, so callers may navigate to the web view without supplying one.
         */
        fun actionGlobalWebViewFragment(url: String = "www.company.example"): NavDirections =
                MainNavigationDirections.actionGlobalWebViewFragment(url)
    }
}
