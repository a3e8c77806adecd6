/*
 * Builds the two navigation actions that leave the manual override screen: one goes to a time
 * picker sheet and one to a selection screen. Callers get each action from a companion factory as
 * a plain NavDirections. The navigation controller reads actionId to find the destination and
 * arguments to fill it, and every read of arguments builds a new Bundle.
 */
package com.brasaren.smartwater.flo.ui.settings

import android.os.Bundle
import androidx.navigation.NavDirections
import com.brasaren.smartwater.flo.R

/**
 * The private constructor means this class is never created; only its companion factories are
 * used.
 */
class ManualOverrideFragmentDirections private constructor() {
    private data class ActionManualOverrideFragmentToTimeBottomSheetDialogFragment(
        val type: String,
        val time: String
    ) : NavDirections {
        /**
         * Must match an action id declared in the navigation resources, or navigating with this
         * action cannot resolve a destination.
         */
        override val actionId: Int = R.id.action_manual_override_fragment_to_timeBottomSheetDialogFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("type", this.type)
                result.putString("time", this.time)
                return result
            }
    }

    private data class ActionManualOverrideFragmentToManualOverrideSelectionFragment(
        val deviceName: String?,
        val singleDeviceFlow: Boolean = false
    ) : NavDirections {
        override val actionId: Int = R.id.action_manual_override_fragment_to_manual_override_selection_fragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // A null deviceName is still stored under its key as a null string, not left out
                // of the Bundle.
                result.putString("deviceName", this.deviceName)
                result.putBoolean("singleDeviceFlow", this.singleDeviceFlow)
                return result
            }
    }

    companion object {
        fun actionManualOverrideFragmentToTimeBottomSheetDialogFragment(
            type: String,
            time: String
        ): NavDirections =
                ActionManualOverrideFragmentToTimeBottomSheetDialogFragment(type, time)

        fun
        actionManualOverrideFragmentToManualOverrideSelectionFragment(
            deviceName: String?,
            singleDeviceFlow: Boolean = false
        ): NavDirections =
                ActionManualOverrideFragmentToManualOverrideSelectionFragment(deviceName,
                        singleDeviceFlow)
    }
}
