/*
 * Builds navigation requests for the four moves out of the alert-feedback root screen: back to
 * itself, to a free-form feedback screen, to a confirmation screen and to a sleep screen. Each
 * companion function wraps its arguments in a private data class that implements NavDirections, so
 * callers only ever see that interface. When navigation reads a request, actionId picks the route
 * and the arguments getter packs the fields into a Bundle under string keys. The receiving screen
 * must read those keys by the same names. Object fields are stored as Parcelable or Serializable,
 * chosen by a runtime check on the declared class.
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

/**
 * The private constructor blocks instances, so the class serves only as a holder for the companion
 * factory functions.
 */
class AlertFeedbackRootFragmentDirections private constructor() {
  private data class ActionAlertFeedbackRootFragmentSelf(
    val floAlert: FloAlert?,
    val fromHome: Boolean,
    val feedbackOption: FeedbackOption? = null
  ) : NavDirections {
    override val actionId: Int = R.id.action_alertFeedbackRootFragment_self

    /**
     * A getter with no backing field, so every read builds a new Bundle from the current field
     * values.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      // The check is on the declared class, not the instance, so a null floAlert still passes the
      // nullable cast and is stored as null. Parcelable is tried first, so a class implementing
      // both interfaces always goes in through putParcelable.
      if (Parcelable::class.java.isAssignableFrom(FloAlert::class.java)) {
        result.putParcelable("floAlert", this.floAlert as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(FloAlert::class.java)) {
        result.putSerializable("floAlert", this.floAlert as Serializable?)
      } else {
        // Thrown when arguments is read, not when the request is built, and only if FloAlert
        // implements neither interface.
        throw UnsupportedOperationException(FloAlert::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // There is no else branch here, so if FeedbackOption implements neither interface the key is
      // left out of the Bundle instead of throwing.
      if (Parcelable::class.java.isAssignableFrom(FeedbackOption::class.java)) {
        result.putParcelable("feedbackOption", this.feedbackOption as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(FeedbackOption::class.java)) {
        result.putSerializable("feedbackOption", this.feedbackOption as Serializable?)
      }
      result.putBoolean("fromHome", this.fromHome)
      return result
    }
  }

  /**
   * All fields here are non-null, so this route always carries both an alert and an option.
   * isPlumbing is false unless the caller sets it.
   */
  private data class ActionAlertFeedbackRootFragmentToAlertFeedbackFreeFormFragment(
    val floAlert: FloAlert,
    val feedbackOption: FeedbackOption,
    val fromHome: Boolean,
    val isPlumbing: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.action_alertFeedbackRootFragment_to_alertFeedbackFreeFormFragment

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putBoolean("isPlumbing", this.isPlumbing)
      if (Parcelable::class.java.isAssignableFrom(FloAlert::class.java)) {
        result.putParcelable("floAlert", this.floAlert as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(FloAlert::class.java)) {
        result.putSerializable("floAlert", this.floAlert as Serializable)
      } else {
        throw UnsupportedOperationException(FloAlert::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      if (Parcelable::class.java.isAssignableFrom(FeedbackOption::class.java)) {
        result.putParcelable("feedbackOption", this.feedbackOption as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(FeedbackOption::class.java)) {
        result.putSerializable("feedbackOption", this.feedbackOption as Serializable)
      } else {
        // Unlike the self action, a FeedbackOption that is neither Parcelable nor Serializable
        // throws on this route.
        throw UnsupportedOperationException(FeedbackOption::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      result.putBoolean("fromHome", this.fromHome)
      return result
    }
  }

  private data class ActionAlertFeedbackRootFragmentToAlertFeedbackConfirmationFragment(
    val fromHome: Boolean,
    val isDoLater: Boolean = false
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_alertFeedbackRootFragment_to_alertFeedbackConfirmationFragment

    override val arguments: Bundle get() {
      val result = Bundle()
      // Only booleans are stored, so no type check is needed.
      result.putBoolean("isDoLater", this.isDoLater)
      result.putBoolean("fromHome", this.fromHome)
      return result
    }
  }

  private data class ActionAlertFeedbackRootFragmentToAlertFeedbackSleepFragment(
    val actions: FloAlarmUserActions,
    val fromHome: Boolean
  ) : NavDirections {
    override val actionId: Int = R.id.action_alertFeedbackRootFragment_to_alertFeedbackSleepFragment

    override val arguments: Bundle get() {
      val result = Bundle()
      // Same Parcelable-then-Serializable order as above, with the same exception when
      // FloAlarmUserActions implements neither interface.
      if (Parcelable::class.java.isAssignableFrom(FloAlarmUserActions::class.java)) {
        result.putParcelable("actions", this.actions as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(FloAlarmUserActions::class.java)) {
        result.putSerializable("actions", this.actions as Serializable)
      } else {
        throw UnsupportedOperationException(FloAlarmUserActions::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      result.putBoolean("fromHome", this.fromHome)
      return result
    }
  }

  companion object {
    /**
     * Returns the interface type so the private class stays hidden. Because it is a data class,
     * two calls with equal arguments give equal requests.
     */
    fun actionAlertFeedbackRootFragmentSelf(
      floAlert: FloAlert?,
      fromHome: Boolean,
      feedbackOption: FeedbackOption? = null
    ): NavDirections =
        ActionAlertFeedbackRootFragmentSelf(floAlert, fromHome, feedbackOption)

    fun actionAlertFeedbackRootFragmentToAlertFeedbackFreeFormFragment(
      floAlert: FloAlert,
      feedbackOption: FeedbackOption,
      fromHome: Boolean,
      isPlumbing: Boolean = false
    ): NavDirections =
        ActionAlertFeedbackRootFragmentToAlertFeedbackFreeFormFragment(
          floAlert,
          feedbackOption,
          fromHome,
          isPlumbing
        )

    /**
     * The confirmation route needs only the origin flag plus isDoLater, which defaults to false.
     */
    fun actionAlertFeedbackRootFragmentToAlertFeedbackConfirmationFragment(fromHome: Boolean,
        isDoLater: Boolean = false): NavDirections =
            ActionAlertFeedbackRootFragmentToAlertFeedbackConfirmationFragment(fromHome,
                isDoLater)

    /**
     * Neither parameter has a default, so callers must always pass the user actions and the origin
     * flag.
     */
    fun actionAlertFeedbackRootFragmentToAlertFeedbackSleepFragment(
      actions: FloAlarmUserActions,
      fromHome: Boolean
    ): NavDirections = ActionAlertFeedbackRootFragmentToAlertFeedbackSleepFragment(actions,
        fromHome)
  }
}
