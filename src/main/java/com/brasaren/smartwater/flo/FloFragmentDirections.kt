/*
 * Builds the NavDirections objects for each navigation action that leaves the Flo screen, pairing
 * an action id with a Bundle of that action's arguments. Callers reach it only through the
 * companion object's factory functions, which hide the private data classes behind the
 * NavDirections interface. Each data class holds its argument values and builds a fresh Bundle
 * whenever `arguments` is read. Actions that carry no arguments use ActionOnlyNavDirections with
 * just the id. The Bundle key strings are the contract with whoever reads the Bundle, because a
 * renamed key makes the lookup find nothing.
 */
package com.brasaren.smartwater.flo

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.brasaren.smartwater.base.data.model.flo.FloSense
import com.brasaren.smartwater.base.data.model.flo.PesDefaults
import com.brasaren.smartwater.base.data.model.flo.PesItem
import java.io.Serializable

/**
 * The private constructor prevents instances, so the companion object's functions are the only
 * entry point.
 */
class FloFragmentDirections private constructor() {
  /**
   * Being a data class gives value equality, so two directions built from the same event and
   * fixture ids compare equal and hash alike.
   */
  private data class ActionFloFragmentToClassifyFixturesFragment(
    public val selectedEventId: String,
    public val selectedFixtureCodeId: String
  ) : NavDirections {
    public override val actionId: Int = R.id.action_floFragment_to_classifyFixturesFragment

    /**
     * The getter has no backing field, so each read allocates a new Bundle; changing a returned
     * Bundle has no effect on later reads.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("selectedEventId", this.selectedEventId)
        result.putString("selectedFixtureCodeId", this.selectedFixtureCodeId)
        return result
      }
  }

  /**
   * Both values are non-null Strings, so the Bundle always holds real strings under "nickname" and
   * "clientId".
   */
  private data class ActionFloFragmentToEditDeviceFragment(
    public val nickname: String,
    public val clientId: String
  ) : NavDirections {
    public override val actionId: Int = R.id.action_floFragment_to_editDeviceFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("nickname", this.nickname)
        result.putString("clientId", this.clientId)
        return result
      }
  }

  private data class ActionFloFragmentToFloSenseFragment(
    public val floSenseInfo: FloSense
  ) : NavDirections {
    public override val actionId: Int = R.id.action_floFragment_to_floSenseFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The check is on the FloSense class rather than on the instance, so the same branch runs
        // on every call. If FloSense implemented both interfaces, the Parcelable branch would win
        // because it is tested first.
        if (Parcelable::class.java.isAssignableFrom(FloSense::class.java)) {
          result.putParcelable("floSenseInfo", this.floSenseInfo as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(FloSense::class.java)) {
          result.putSerializable("floSenseInfo", this.floSenseInfo as Serializable)
        } else {
          // This exception is thrown when `arguments` is read, not when the object is built, so a
          // bad type only fails at navigation time.
          throw UnsupportedOperationException(FloSense::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * deviceName may be null; putString stores the key with a null value instead of leaving the key
   * out.
   */
  private data class ActionFloFragmentToManualOverrideSelectionFragment(
    public val deviceName: String?,
    public val singleDeviceFlow: Boolean = false
  ) : NavDirections {
    public override val actionId: Int = R.id.action_floFragment_to_manualOverrideSelectionFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("deviceName", this.deviceName)
        result.putBoolean("singleDeviceFlow", this.singleDeviceFlow)
        return result
      }
  }

  /**
   * Only defaults and selectedSchedules lack defaults. A caller that passes just those two gets
   * edit=false, systemModes=0, nickname=null and singleDeviceFlow=false.
   */
  private data class ActionFloFragmentToManualOverrideFragment(
    public val defaults: PesDefaults,
    public val selectedSchedules: Array<PesItem>?,
    public val edit: Boolean = false,
    public val systemModes: Int = 0,
    public val nickname: String? = null,
    public val singleDeviceFlow: Boolean = false
  ) : NavDirections {
    public override val actionId: Int = R.id.action_floFragment_to_manualOverrideFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Bundle entries are keyed by name, so the order of these puts differs from the
        // constructor order without changing the result.
        result.putBoolean("edit", this.edit)
        if (Parcelable::class.java.isAssignableFrom(PesDefaults::class.java)) {
          result.putParcelable("defaults", this.defaults as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PesDefaults::class.java)) {
          result.putSerializable("defaults", this.defaults as Serializable)
        } else {
          throw UnsupportedOperationException(PesDefaults::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        // putParcelableArray takes a nullable array of Parcelable, so this call compiles only
        // because PesItem is a Parcelable type. A null selectedSchedules is stored as a null
        // entry.
        result.putParcelableArray("selectedSchedules", this.selectedSchedules)
        result.putInt("systemModes", this.systemModes)
        result.putString("nickname", this.nickname)
        result.putBoolean("singleDeviceFlow", this.singleDeviceFlow)
        return result
      }
  }

  private data class ActionFloFragmentToMicroLeakTestSettingsFragment(
    public val clientId: String
  ) : NavDirections {
    public override val actionId: Int = R.id.action_floFragment_to_microLeakTestSettingsFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("clientId", this.clientId)
        return result
      }
  }

  /**
   * The six String and Boolean values are copied into the Bundle under keys that match their
   * property names. Only fromFloSettings has a default.
   */
  private data class ActionFloFragmentToLyhSettingsFragment(
    public val isIncompleteLyh: Boolean,
    public val title: String,
    public val nickname: String,
    public val serialNumber: String,
    public val deviceType: String,
    public val listType: String,
    public val fromFloSettings: Boolean = false
  ) : NavDirections {
    public override val actionId: Int = R.id.action_floFragment_to_lyhSettingsFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("isIncompleteLyh", this.isIncompleteLyh)
        result.putBoolean("fromFloSettings", this.fromFloSettings)
        result.putString("title", this.title)
        result.putString("nickname", this.nickname)
        result.putString("serialNumber", this.serialNumber)
        result.putString("deviceType", this.deviceType)
        result.putString("listType", this.listType)
        return result
      }
  }

  /**
   * currentGoal may be null and is stored as a null string. numberOfPeople is stored exactly as
   * given, with no range check, so zero or a negative count passes through.
   */
  private data class ActionFloFragmentToSetWaterGoalFragment(
    public val isMetric: Boolean,
    public val currentGoal: String?,
    public val numberOfPeople: Int
  ) : NavDirections {
    public override val actionId: Int = R.id.action_floFragment_to_setWaterGoalFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("isMetric", this.isMetric)
        result.putString("currentGoal", this.currentGoal)
        result.putInt("numberOfPeople", this.numberOfPeople)
        return result
      }
  }

  /**
   * A null deviceId still produces a "deviceId" key, holding a null value.
   */
  private data class ActionFloFragmentToSetNotificationFragment(
    public val deviceId: String?
  ) : NavDirections {
    public override val actionId: Int = R.id.action_floFragment_to_setNotificationFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("deviceId", this.deviceId)
        return result
      }
  }

  private data class ActionFloFragmentToReconnectDeviceFragment(
    public val serialNumber: String,
    public val deviceType: String
  ) : NavDirections {
    public override val actionId: Int = R.id.action_floFragment_to_reconnectDeviceFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("serialNumber", this.serialNumber)
        result.putString("deviceType", this.deviceType)
        return result
      }
  }

  /**
   * isFromSettings is stored as a boolean and duid as a non-null String.
   */
  private data class ActionFloFragmentToLocationFragment(
    public val isFromSettings: Boolean,
    public val duid: String
  ) : NavDirections {
    public override val actionId: Int = R.id.action_floFragment_to_locationFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("isFromSettings", this.isFromSettings)
        result.putString("duid", this.duid)
        return result
      }
  }

  /**
   * Each factory returns the NavDirections interface, so callers cannot depend on the concrete
   * private classes or their fields.
   */
  public companion object {
    public fun actionFloFragmentToClassifyFixturesFragment(selectedEventId: String,
        selectedFixtureCodeId: String): NavDirections =
        ActionFloFragmentToClassifyFixturesFragment(selectedEventId, selectedFixtureCodeId)

    public fun actionFloFragmentToEditDeviceFragment(nickname: String, clientId: String):
        NavDirections = ActionFloFragmentToEditDeviceFragment(nickname, clientId)

    public fun actionFloFragmentToFloSenseFragment(floSenseInfo: FloSense): NavDirections =
        ActionFloFragmentToFloSenseFragment(floSenseInfo)

    /**
     * No arguments travel with this action, so only the action id is supplied.
     */
    public fun actionFloFragmentToHomeTraitsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_floFragment_to_homeTraitsFragment)

    /**
     * These parameter defaults repeat the ones on ActionFloFragmentToManualOverrideFragment. If
     * one set of defaults is changed, the other should be changed too, or direct construction and
     * factory calls will behave differently.
     */
    public fun actionFloFragmentToManualOverrideFragment(defaults: PesDefaults, selectedSchedules:
        Array<PesItem>?, edit: Boolean = false, systemModes: Int = 0, nickname: String? = null,
        singleDeviceFlow: Boolean = false): NavDirections =
        ActionFloFragmentToManualOverrideFragment(defaults, selectedSchedules, edit, systemModes,
        nickname, singleDeviceFlow)

    /**
     * Another action with no arguments, identified only by its id.
     */
    public fun actionFloFragmentToMultipleDevicesOverview(): NavDirections =
        ActionOnlyNavDirections(R.id.action_floFragment_to_multipleDevicesOverview)

    public fun actionFloFragmentToManualOverrideListFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_floFragment_to_manualOverrideListFragment)

    /**
     * singleDeviceFlow defaults to false here, matching the data class, so a one-argument call
     * stores false under "singleDeviceFlow".
     */
    public fun actionFloFragmentToManualOverrideSelectionFragment(deviceName: String?,
        singleDeviceFlow: Boolean = false): NavDirections =
        ActionFloFragmentToManualOverrideSelectionFragment(deviceName, singleDeviceFlow)

    public fun actionFloFragmentToMicroLeakTestSettingsFragment(clientId: String): NavDirections =
        ActionFloFragmentToMicroLeakTestSettingsFragment(clientId)

    /**
     * The arguments are passed through in declaration order. Because several are Strings, swapping
     * title, nickname or serialNumber compiles without error but lands the values under the wrong
     * keys.
     */
    public fun actionFloFragmentToLyhSettingsFragment(isIncompleteLyh: Boolean, title: String,
        nickname: String, serialNumber: String, deviceType: String, listType: String,
        fromFloSettings: Boolean = false): NavDirections =
        ActionFloFragmentToLyhSettingsFragment(isIncompleteLyh, title, nickname, serialNumber,
        deviceType, listType, fromFloSettings)

    public fun actionFloFragmentToMicroLeakTestRunningFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_floFragment_to_microLeakTestRunningFragment)

    /**
     * isMetric, currentGoal and numberOfPeople are forwarded unchanged; nothing is validated here.
     */
    public fun actionFloFragmentToSetWaterGoalFragment(isMetric: Boolean, currentGoal: String?,
        numberOfPeople: Int): NavDirections =
        ActionFloFragmentToSetWaterGoalFragment(isMetric, currentGoal, numberOfPeople)

    public fun actionFloFragmentToSetNotificationFragment(deviceId: String?): NavDirections =
        ActionFloFragmentToSetNotificationFragment(deviceId)

    /**
     * Both values are required non-null Strings and end up under "serialNumber" and "deviceType".
     */
    public fun actionFloFragmentToReconnectDeviceFragment(serialNumber: String, deviceType: String):
        NavDirections = ActionFloFragmentToReconnectDeviceFragment(serialNumber, deviceType)

    /**
     * isFromSettings is passed first, so a call such as (true, "abc") stores true under
     * "isFromSettings" and "abc" under "duid".
     */
    public fun actionFloFragmentToLocationFragment(isFromSettings: Boolean, duid: String):
        NavDirections = ActionFloFragmentToLocationFragment(isFromSettings, duid)
  }
}
