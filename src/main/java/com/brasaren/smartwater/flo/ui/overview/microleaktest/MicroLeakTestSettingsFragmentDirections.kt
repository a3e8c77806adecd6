/*
 * Builds the navigation actions that start from the micro-leak-test settings screen. One opens the
 * time bottom sheet with non-null type and time strings, and the other opens the automatic dialog
 * with no arguments. Because the constructor and the action class are private, the companion
 * factories are the only way to get these actions.
 */
package com.brasaren.smartwater.flo.ui.overview.microleaktest

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.brasaren.smartwater.flo.R

class MicroLeakTestSettingsFragmentDirections private constructor() {
    private data class ActionMicroLeakTestSettingsFragmentToTimeBottomSheetDialogFragment(
        val type: String,
        val time: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_microLeakTestSettingsFragment_to_timeBottomSheetDialogFragment

        /**
         * Each read builds a new Bundle under the keys "type" and "time", and the receiving screen
         * must read exactly those keys.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("type", this.type)
            result.putString("time", this.time)
            return result
        }
    }

    companion object {
        fun actionMicroLeakTestSettingsFragmentToTimeBottomSheetDialogFragment(type: String,
                time: String): NavDirections =
                ActionMicroLeakTestSettingsFragmentToTimeBottomSheetDialogFragment(type, time)

        fun actionMicroLeakTestSettingsFragmentToMicroLeakTestAutomaticDialog(): NavDirections =
                ActionOnlyNavDirections(R.id.action_microLeakTestSettingsFragment_to_microLeakTestAutomaticDialog)
    }
}
