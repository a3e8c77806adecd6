/*
 * Builds the navigation requests that leave the nab fragment, each pairing a fixed action id with
 * a Bundle of arguments for the destination. Callers use only the companion factory functions,
 * which wrap their arguments in a private data class. Reading that object's `arguments` copies the
 * fields into a Bundle under string keys, and the receiving destination must read them back with
 * the same key names. Actions without arguments use ActionOnlyNavDirections, which carries just
 * the id. Because the holders are data classes, two directions built from equal arguments compare
 * equal.
 */
package com.brasaren.smartwater.nab

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.brasaren.smartwater.base.data.model.nab.PumpInfo
import com.brasaren.smartwater.nab.data.BackupPumpTestStatus
import java.io.Serializable

/**
 * The private constructor means this class is never instantiated; the nested classes are reached
 * only through the companion functions.
 */
class NabFragmentDirections private constructor() {
  private data class ActionNabFragmentToEditDeviceFragment(
    val nickname: String,
    val clientId: String
  ) : NavDirections {
    /**
     * The id is the same for every instance of this class, whatever its argument values.
     */
    public override val actionId: Int = R.id.action_nabFragment_to_editDeviceFragment

    public override val arguments: Bundle
      get() {
        // A new Bundle is built on each read, so changes made to a returned Bundle never reach
        // this object or later reads.
        val result = Bundle()
        result.putString("nickname", this.nickname)
        result.putString("clientId", this.clientId)
        return result
      }
  }

  private data class ActionNabFragmentToBackupPumpTestDetailsFragment(
    val backupPumpTestStatus: BackupPumpTestStatus
  ) : NavDirections {
    public override val actionId: Int = R.id.action_nabFragment_to_backupPumpTestDetailsFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The type is checked at run time, and Parcelable wins if the type implements both
        // interfaces; the cast below is valid only because this check passed.
        if (Parcelable::class.java.isAssignableFrom(BackupPumpTestStatus::class.java)) {
          result.putParcelable("backupPumpTestStatus", this.backupPumpTestStatus as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BackupPumpTestStatus::class.java)) {
          result.putSerializable("backupPumpTestStatus", this.backupPumpTestStatus as Serializable)
        } else {
          // The exception is thrown only when `arguments` is read, not when the directions object
          // is created.
          throw UnsupportedOperationException(BackupPumpTestStatus::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ActionNabFragmentToPumpCapacityDetailsFragment(
    val clientId: String
  ) : NavDirections {
    public override val actionId: Int = R.id.action_nabFragment_to_pumpCapacityDetailsFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("clientId", this.clientId)
        return result
      }
  }

  private data class ActionNabFragmentToNabLyhNavigation(
    val clientId: String,
    val destination: String
  ) : NavDirections {
    public override val actionId: Int = R.id.action_nabFragment_to_nab_lyh_navigation

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("clientId", this.clientId)
        result.putString("destination", this.destination)
        return result
      }
  }

  /**
   * Only isComingFromReconnect has a default, so every other argument must be supplied.
   */
  private data class ActionNabFragmentToReconnectDeviceFragment(
    val clientId: String,
    val nickname: String,
    val deviceType: String,
    public val powerSource: String?,
    public val batteryLevel: Int,
    public val isComingFromReconnect: Boolean = true
  ) : NavDirections {
    public override val actionId: Int = R.id.action_nabFragment_to_reconnectDeviceFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("clientId", this.clientId)
        result.putString("nickname", this.nickname)
        result.putString("deviceType", this.deviceType)
        // A null powerSource is stored as a null value under its key, so the key is always
        // present.
        result.putString("powerSource", this.powerSource)
        result.putBoolean("isComingFromReconnect", this.isComingFromReconnect)
        // Keys are looked up by name, so the order of these puts has no effect on the destination.
        result.putInt("batteryLevel", this.batteryLevel)
        return result
      }
  }

  /**
   * pumpInfo is the only nullable non-string argument in this class.
   */
  private data class ActionNabFragmentToPumpInfoFragment(
    val title: String,
    val primary: Boolean,
    val duid: String,
    val pumpInfo: PumpInfo?
  ) : NavDirections {
    public override val actionId: Int = R.id.action_nabFragment_to_pumpInfoFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("title", this.title)
        result.putBoolean("primary", this.primary)
        result.putString("duid", this.duid)
        // pumpInfo is cast to a nullable type, so a null value is stored under the key rather than
        // causing a failed cast; the type check itself runs even when the value is null.
        if (Parcelable::class.java.isAssignableFrom(PumpInfo::class.java)) {
          result.putParcelable("pumpInfo", this.pumpInfo as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(PumpInfo::class.java)) {
          result.putSerializable("pumpInfo", this.pumpInfo as Serializable?)
        } else {
          throw UnsupportedOperationException(PumpInfo::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ActionNabFragmentToDeviceNotificationFragment(
    val clientId: String,
    public val deviceType: String
  ) : NavDirections {
    public override val actionId: Int = R.id.action_nabFragment_to_deviceNotificationFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("clientId", this.clientId)
        result.putString("deviceType", this.deviceType)
        return result
      }
  }

  /**
   * Each factory function returns the NavDirections interface, so callers never depend on the
   * private holder classes.
   */
  public companion object {
    public fun actionNabFragmentToEditDeviceFragment(nickname: String, clientId: String):
        NavDirections = ActionNabFragmentToEditDeviceFragment(nickname, clientId)

    /**
     * This action passes no arguments, so the destination receives only the action id.
     */
    public fun actionNabFragmentToPrimaryPumpDetailsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_nabFragment_to_primaryPumpDetailsFragment)

    public fun actionNabFragmentToWaterLevelDetailsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_nabFragment_to_waterLevelDetailsFragment)

    /**
     * This function takes no clientId, unlike most actions here; the destination gets only the
     * status object.
     */
    public fun
        actionNabFragmentToBackupPumpTestDetailsFragment(backupPumpTestStatus: BackupPumpTestStatus):
        NavDirections = ActionNabFragmentToBackupPumpTestDetailsFragment(backupPumpTestStatus)

    public fun
        actionNabFragmentToPumpCapacityDetailsFragment(clientId: String): NavDirections =
        ActionNabFragmentToPumpCapacityDetailsFragment(clientId)

    public fun actionNabFragmentToBackupPumpDetailsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_nabFragment_to_backupPumpDetailsFragment)

    public fun actionNabFragmentToNabLyhNavigation(clientId: String, destination: String):
        NavDirections = ActionNabFragmentToNabLyhNavigation(clientId, destination)

    /**
     * The default of true matches the holder's default, so omitting the flag gives the same Bundle
     * either way; for example, omitting it still stores true under isComingFromReconnect.
     */
    public fun actionNabFragmentToReconnectDeviceFragment(
      clientId: String,
      nickname: String,
      deviceType: String,
      powerSource: String?,
      batteryLevel: Int,
      isComingFromReconnect: Boolean = true
    ): NavDirections = ActionNabFragmentToReconnectDeviceFragment(clientId, nickname, deviceType,
        powerSource, batteryLevel, isComingFromReconnect)

    /**
     * All four values are copied into the Bundle, with primary stored as a boolean rather than a
     * string.
     */
    public fun actionNabFragmentToPumpInfoFragment(
      title: String,
      primary: Boolean,
      duid: String,
      pumpInfo: PumpInfo?
    ): NavDirections = ActionNabFragmentToPumpInfoFragment(title, primary, duid, pumpInfo)

    /**
     * Both values are stored as strings under the keys clientId and deviceType.
     */
    public fun actionNabFragmentToDeviceNotificationFragment(clientId: String, deviceType: String):
        NavDirections = ActionNabFragmentToDeviceNotificationFragment(clientId, deviceType)
  }
}
