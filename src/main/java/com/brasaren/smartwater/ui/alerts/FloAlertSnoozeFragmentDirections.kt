/*
 * Builds the navigation directions for leaving the alert snooze screen. One is a local action that
 * carries a fromHome flag in its argument Bundle. The other is a global web-view action handed off
 * to MainNavigationDirections.
 */
package com.brasaren.smartwater.ui.alerts

import android.os.Bundle
import androidx.navigation.NavDirections
import com.brasaren.smartwater.MainNavigationDirections
import com.brasaren.smartwater.R

class FloAlertSnoozeFragmentDirections private constructor() {
    companion object {
        fun actionFloAlertSnoozeFragmentToAlertFeedbackDoneFragment(
            fromHome: Boolean
        ): NavDirections = ActionFloAlertSnoozeFragmentToAlertFeedbackDoneFragment(fromHome)

        fun actionGlobalWebViewFragment(url: String = "www.vendor.example"): NavDirections =
            MainNavigationDirections.actionGlobalWebViewFragment(url)
    }

    private data class ActionFloAlertSnoozeFragmentToAlertFeedbackDoneFragment(
        val fromHome: Boolean
    ) : NavDirections {
        override val actionId: Int = R.id.action_floAlertSnoozeFragment_to_alertFeedbackDoneFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The destination finds the flag by this key, so the key must stay equal to the
                // argument name declared for the action.
                result.putBoolean("fromHome", this.fromHome)
                return result
            }
    }
}
