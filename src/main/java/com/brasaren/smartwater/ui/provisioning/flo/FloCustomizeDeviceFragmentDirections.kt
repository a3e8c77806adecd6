/*
 * Builds the navigation action that leads from the customize-device screen to the
 * extra-location-info screen, carrying a settings flag, a duid string and a specific-location
 * flag. Only the companion factory creates it. isFromSettings and duid are required, while
 * isSpecificLocation defaults to true.
 */
package com.brasaren.smartwater.ui.provisioning.flo

import android.os.Bundle
import androidx.navigation.NavDirections
import com.brasaren.smartwater.R

class FloCustomizeDeviceFragmentDirections private constructor() {
    private data class ActionFloCustomizeFragmentToFloExtraLocationInfoFragment(
        val isFromSettings: Boolean,
        val duid: String,
        val isSpecificLocation: Boolean = true
    ) : NavDirections {
        override val actionId: Int = R.id.action_floCustomizeFragment_to_floExtraLocationInfoFragment

        /**
         * Creates a new Bundle on each read and always writes isSpecificLocation. A factory call
         * that passes just two arguments therefore stores true under that key.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("isFromSettings", this.isFromSettings)
                result.putBoolean("isSpecificLocation", this.isSpecificLocation)
                result.putString("duid", this.duid)
                return result
            }
    }

    companion object {
        fun actionFloCustomizeFragmentToFloExtraLocationInfoFragment(
            isFromSettings: Boolean,
            duid: String,
            isSpecificLocation: Boolean = true
        ): NavDirections =
            ActionFloCustomizeFragmentToFloExtraLocationInfoFragment(
                isFromSettings,
                duid, isSpecificLocation
            )
    }
}
