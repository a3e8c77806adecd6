/*
 * Builds the navigation requests for leaving the alert details screen. Each companion function
 * wraps its arguments in a private data class. That class's actionId names a navigation action
 * resource, and its arguments getter packs the fields into a fresh Bundle under fixed string keys.
 * A caller hands the returned NavDirections to a navigation controller, which reads both
 * properties. No state is shared between the classes, and the destination screens must read back
 * exactly the same key names.
 */
package com.brasaren.smartwater.ui.alerts

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.brasaren.smartwater.MainNavigationDirections
import com.brasaren.smartwater.R
import com.brasaren.smartwater.base.data.model.flo.FloAlert
import com.brasaren.smartwater.ui.alerts.model.AlertSnoozeArgs
import java.io.Serializable

/**
 * The private constructor means this class is never instantiated; all access goes through the
 * companion object.
 */
class AlertDetailsFragmentDirections private constructor() {
  /**
   * Being a data class, two instances built from equal nickname and serialNumber values compare
   * equal and share a hash code.
   */
  private data class ActionNavigationAlertDetailsToNabFragment(
    public val nickname: String,
    public val serialNumber: String
  ) : NavDirections {
    public override val actionId: Int = R.id.action_navigation_alertDetails_to_NabFragment

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        // A new Bundle is built on every read of arguments, so changing one returned Bundle does
        // not affect later reads.
        val result = Bundle()
        result.putString("nickname", this.nickname)
        result.putString("serialNumber", this.serialNumber)
        return result
      }
  }

  private data class ActionNavigationAlertDetailsToHydFragment(
    public val nickname: String,
    public val duid: String,
    public val serialNumber: String,
    public val isDeviceConnected: Boolean
  ) : NavDirections {
    public override val actionId: Int = R.id.action_navigation_alertDetails_to_HydFragment

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        result.putString("nickname", this.nickname)
        result.putString("duid", this.duid)
        result.putString("serialNumber", this.serialNumber)
        // The flag is stored as a Bundle boolean, so the receiving side must read it with a
        // boolean getter under the same key.
        result.putBoolean("isDeviceConnected", this.isDeviceConnected)
        return result
      }
  }

  private data class ActionNavigationAlertDetailsToFloFragment(
    public val nickname: String,
    public val serialNumber: String,
    public val deviceType: String
  ) : NavDirections {
    public override val actionId: Int = R.id.action_navigation_alertDetails_to_FloFragment

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        result.putString("nickname", this.nickname)
        result.putString("serialNumber", this.serialNumber)
        result.putString("deviceType", this.deviceType)
        return result
      }
  }

  private data class ActionNavigationAlertDetailsToVakFragment(
    public val nickname: String,
    public val serialNumber: String
  ) : NavDirections {
    public override val actionId: Int = R.id.action_navigation_alertDetails_to_VakFragment

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        result.putString("nickname", this.nickname)
        result.putString("serialNumber", this.serialNumber)
        return result
      }
  }

  private data class ActionNavigationAlertDetailsToUbmFragment(
    public val nickname: String,
    public val serialNumber: String
  ) : NavDirections {
    public override val actionId: Int = R.id.action_navigation_alertDetails_to_UbmFragment

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        result.putString("nickname", this.nickname)
        result.putString("serialNumber", this.serialNumber)
        return result
      }
  }

  private data class ActionAlertDetailsFragmentToFloAlertSnoozeFragment(
    public val model: AlertSnoozeArgs,
    public val fromHome: Boolean
  ) : NavDirections {
    public override val actionId: Int = R.id.action_alertDetailsFragment_to_floAlertSnoozeFragment

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        // The test is on the declared class AlertSnoozeArgs, not on the runtime object. Parcelable
        // is checked first, so a type implementing both interfaces is stored as a Parcelable.
        if (Parcelable::class.java.isAssignableFrom(AlertSnoozeArgs::class.java)) {
          result.putParcelable("model", this.model as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AlertSnoozeArgs::class.java)) {
          result.putSerializable("model", this.model as Serializable)
        } else {
          // When neither interface matches, nothing fails at construction time; instead, every
          // read of arguments throws, so the failure shows up when navigation asks for the Bundle.
          throw UnsupportedOperationException(AlertSnoozeArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putBoolean("fromHome", this.fromHome)
        return result
      }
  }

  private data class ActionAlertDetailsFragmentToFeedback(
    public val fromHome: Boolean,
    public val floAlert: FloAlert,
    public val alertId: String
  ) : NavDirections {
    public override val actionId: Int = R.id.action_alertDetailsFragment_to_feedback

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        // fromHome is written before the alert here, the reverse of the snooze action, but Bundle
        // lookups are by key, so the order does not matter to readers.
        result.putBoolean("fromHome", this.fromHome)
        // FloAlert is chosen between Parcelable and Serializable by the same class-level check, so
        // every FloAlert is stored the same way whatever the instance.
        if (Parcelable::class.java.isAssignableFrom(FloAlert::class.java)) {
          result.putParcelable("floAlert", this.floAlert as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(FloAlert::class.java)) {
          result.putSerializable("floAlert", this.floAlert as Serializable)
        } else {
          throw UnsupportedOperationException(FloAlert::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // alertId is written after the alert object. If the alert check throws, this line is never
        // reached and no Bundle is returned.
        result.putString("alertId", this.alertId)
        return result
      }
  }

  public companion object {
    /**
     * Each factory returns the NavDirections interface, so callers can create these actions but
     * cannot name or copy the private classes.
     */
    public fun actionNavigationAlertDetailsToNabFragment(nickname: String, serialNumber: String):
        NavDirections =
        ActionNavigationAlertDetailsToNabFragment(nickname, serialNumber)

    public fun
        actionNavigationAlertDetailsToHydFragment(
      nickname: String,
      duid: String,
      serialNumber: String,
      isDeviceConnected: Boolean
    ): NavDirections =
        ActionNavigationAlertDetailsToHydFragment(nickname, duid, serialNumber,
        isDeviceConnected)

    public fun
        actionNavigationAlertDetailsToFloFragment(
      nickname: String,
      serialNumber: String,
      deviceType: String
    ): NavDirections =
        ActionNavigationAlertDetailsToFloFragment(nickname, serialNumber, deviceType)

    public fun actionNavigationAlertDetailsToVakFragment(nickname: String, serialNumber: String):
        NavDirections =
        ActionNavigationAlertDetailsToVakFragment(nickname, serialNumber)

    public fun actionNavigationAlertDetailsToUbmFragment(nickname: String, serialNumber: String):
        NavDirections =
        ActionNavigationAlertDetailsToUbmFragment(nickname, serialNumber)

    /**
     * The model and flag are stored only when arguments is read, so a model that fits neither
     * interface still builds here without error.
     */
    public fun actionAlertDetailsFragmentToFloAlertSnoozeFragment(model: AlertSnoozeArgs,
        fromHome: Boolean): NavDirections =
        ActionAlertDetailsFragmentToFloAlertSnoozeFragment(model, fromHome)

    public fun actionAlertDetailsFragmentToFeedback(
      fromHome: Boolean,
      floAlert: FloAlert,
      alertId: String
    ): NavDirections = ActionAlertDetailsFragmentToFeedback(fromHome, floAlert, alertId)

    /**
     * This delegates to the global action in MainNavigationDirections, so its actionId and Bundle
     * come from that shared class. The default url is used only when the caller passes none.
     */
    public fun actionGlobalWebViewFragment(url: String = "www.vendor.example"): NavDirections =
        MainNavigationDirections.actionGlobalWebViewFragment(url)
  }
}
