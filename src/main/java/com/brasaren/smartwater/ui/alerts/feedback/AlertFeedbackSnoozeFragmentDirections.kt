/*
 * Builds NavDirections objects for leaving the snooze feedback screen. One is a private action to
 * the confirmation screen that carries fromHome, and the other passes through to the shared
 * web-view action in MainNavigationDirections.
 */
package com.brasaren.smartwater.ui.alerts.feedback

import android.os.Bundle
import androidx.navigation.NavDirections
import com.brasaren.smartwater.MainNavigationDirections
import com.brasaren.smartwater.R

class AlertFeedbackSnoozeFragmentDirections private constructor() {

    private data class ActionAlertFeedbackSleepFragmentToAlertFeedbackConfirmationFragment(
        val fromHome: Boolean
    ) : NavDirections {
        override val actionId: Int =
            R.id.action_alertFeedbackSleepFragment_to_alertFeedbackConfirmationFragment

        /**
         * A new Bundle is built on each access and uses the same "fromHome" key that
         * AlertFeedbackSnoozeFragmentArgs reads.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putBoolean("fromHome", this.fromHome)
            return result
        }
    }

    companion object {
        fun actionAlertFeedbackSleepFragmentToAlertFeedbackConfirmationFragment(fromHome: Boolean): NavDirections =
            ActionAlertFeedbackSleepFragmentToAlertFeedbackConfirmationFragment(fromHome)

        /**
         * The default url applies only when a caller leaves the argument out, and the value is
         * passed to MainNavigationDirections unchanged.
         */
        fun actionGlobalWebViewFragment(url: String = "www.vendor.example"): NavDirections =
            MainNavigationDirections.actionGlobalWebViewFragment(url)
    }
}
