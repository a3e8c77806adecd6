/*
 * Builds the navigation actions that leave the free-form feedback screen, either to a sleep screen
 * or back to the root feedback screen. The private constructor and private action classes mean
 * callers get these actions only through the companion factory functions, typed as NavDirections.
 * Each action pairs a fixed action id with an arguments Bundle. That Bundle's getter rebuilds it
 * from the stored fields every time it is read.
 */
package com.brasaren.smartwater.ui.alerts.feedback

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.brasaren.smartwater.R
import com.brasaren.smartwater.base.data.model.flo.FeedbackOption
import com.brasaren.smartwater.base.data.model.flo.FloAlarmUserActions
import com.brasaren.smartwater.base.data.model.flo.FloAlert
import java.io.Serializable

class AlertFeedbackFreeFormFragmentDirections private constructor() {
  /**
   * Holds fromHome and the user actions; as a data class, two instances with equal fields compare
   * equal.
   */
  private data class ActionAlertFeedbackFreeFormFragmentToAlertFeedbackSleepFragment(
    val fromHome: Boolean,
    val actions: FloAlarmUserActions
  ) : NavDirections {
    override val actionId: Int = R.id.action_alertFeedbackFreeFormFragment_to_alertFeedbackSleepFragment

    /**
     * FloAlarmUserActions must be Parcelable or Serializable by declared type, otherwise reading
     * arguments throws UnsupportedOperationException.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putBoolean("fromHome", this.fromHome)
      if (Parcelable::class.java.isAssignableFrom(FloAlarmUserActions::class.java)) {
        result.putParcelable("actions", this.actions as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(FloAlarmUserActions::class.java)) {
        result.putSerializable("actions", this.actions as Serializable)
      } else {
        throw UnsupportedOperationException(FloAlarmUserActions::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  /**
   * Unlike the sleep action, floAlert and feedbackOption may be null here, and feedbackOption
   * defaults to null when the caller leaves it out.
   */
  private data class ActionAlertFeedbackFreeFormFragmentToAlertFeedbackRootFragment(
    val floAlert: FloAlert?,
    val fromHome: Boolean,
    val feedbackOption: FeedbackOption? = null
  ) : NavDirections {
    override val actionId: Int = R.id.action_alertFeedbackFreeFormFragment_to_alertFeedbackRootFragment

    override val arguments: Bundle get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(FloAlert::class.java)) {
        // The nullable casts let a null floAlert pass through, so the bundle then holds the key
        // with a null value rather than leaving it out.
        result.putParcelable("floAlert", this.floAlert as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(FloAlert::class.java)) {
        result.putSerializable("floAlert", this.floAlert as Serializable?)
      } else {
        throw UnsupportedOperationException(FloAlert::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      if (Parcelable::class.java.isAssignableFrom(FeedbackOption::class.java)) {
        result.putParcelable("feedbackOption", this.feedbackOption as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(FeedbackOption::class.java)) {
        result.putSerializable("feedbackOption", this.feedbackOption as Serializable?)
      }
      result.putBoolean("fromHome", this.fromHome)
      return result
    }
  }

  companion object {
    fun actionAlertFeedbackFreeFormFragmentToAlertFeedbackSleepFragment(fromHome: Boolean,
        actions: FloAlarmUserActions): NavDirections =
        ActionAlertFeedbackFreeFormFragmentToAlertFeedbackSleepFragment(fromHome, actions)

    /**
     * The null default for feedbackOption lets callers returning to the root screen pass only the
     * alert and fromHome.
     */
    fun actionAlertFeedbackFreeFormFragmentToAlertFeedbackRootFragment(
      floAlert: FloAlert?,
      fromHome: Boolean,
      feedbackOption: FeedbackOption? = null
    ): NavDirections =
        ActionAlertFeedbackFreeFormFragmentToAlertFeedbackRootFragment(floAlert, fromHome,
        feedbackOption)
  }
}
