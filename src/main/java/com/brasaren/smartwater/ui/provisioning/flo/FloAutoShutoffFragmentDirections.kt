/*
 * Builds the navigation action that leads from the auto-shutoff screen to the custom-alert screen,
 * carrying a serial number and two origin flags. Callers get it only through the companion
 * factory, because both the outer constructor and the action class are private. The Bundle keys
 * match the keys that FloCustomAlertFragmentArgs reads back.
 */
package com.brasaren.smartwater.ui.provisioning.flo

import android.os.Bundle
import androidx.navigation.NavDirections
import com.brasaren.smartwater.R

class FloAutoShutoffFragmentDirections private constructor() {
    private data class ActionFloAutoShutoffFragmentToFloCustomAlert(
        val serialNumber: String,
        val isFromSettings: Boolean = false,
        val isFromAutoShutoff: Boolean = false
    ) : NavDirections {
        override val actionId: Int = R.id.action_floAutoShutoffFragment_to_floCustomAlert

        /**
         * Builds a new Bundle on each read and always writes both flags, even when they are false,
         * so the receiving side never has to rely on its own defaults.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("isFromSettings", this.isFromSettings)
                result.putBoolean("isFromAutoShutoff", this.isFromAutoShutoff)
                result.putString("serialNumber", this.serialNumber)
                return result
            }
    }

    companion object {
        /**
         * Both flags default to false, so a call that passes only a serial number yields two false
         * flags.
         */
        fun actionFloAutoShutoffFragmentToFloCustomAlert(
            serialNumber: String,
            isFromSettings: Boolean = false,
            isFromAutoShutoff: Boolean = false
        ): NavDirections =
            ActionFloAutoShutoffFragmentToFloCustomAlert(
                serialNumber,
                isFromSettings, isFromAutoShutoff
            )
    }
}
