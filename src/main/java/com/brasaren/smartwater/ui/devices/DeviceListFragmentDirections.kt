/*
 * Builds the navigation requests that leave the device list screen, each one a NavDirections value
 * that pairs a fixed action id from R.id with the arguments that destination needs. Every private
 * data class turns its constructor fields into a new Bundle each time `arguments` is read. Because
 * the classes are private, the companion factory functions are the only way to create them, and
 * callers see only the NavDirections type. One action carries no arguments and uses
 * ActionOnlyNavDirections. The web view action is delegated to MainNavigationDirections, so its id
 * and arguments are defined there.
 */
package com.brasaren.smartwater.ui.devices

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.brasaren.smartwater.MainNavigationDirections
import com.brasaren.smartwater.R
import com.brasaren.smartwater.base.data.ReconnectArgs
import java.io.Serializable

/**
 * The private constructor means this class is never instantiated; all use goes through the
 * companion object.
 */
class DeviceListFragmentDirections private constructor() {
  /**
   * Being a data class, two instances with the same nickname and serialNumber are equal, so equal
   * requests compare and hash the same.
   */
  private data class ActionNavigationDeviceListToVakFragment(
    public val nickname: String,
    public val serialNumber: String
  ) : NavDirections {
    public override val actionId: Int = R.id.action_navigation_device_list_to_VakFragment

    public override val arguments: Bundle
      get() {
        // A new Bundle is built on every read, so a caller that changes the returned Bundle does
        // not affect later reads.
        val result = Bundle()
        // The key strings must match the argument names the receiving destination reads; a
        // mismatch leaves that argument missing rather than failing here.
        result.putString("nickname", this.nickname)
        result.putString("serialNumber", this.serialNumber)
        return result
      }
  }

  private data class ActionNavigationDeviceListToUbmFragment(
    public val nickname: String,
    public val serialNumber: String
  ) : NavDirections {
    public override val actionId: Int = R.id.action_navigation_device_list_to_UbmFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("nickname", this.nickname)
        result.putString("serialNumber", this.serialNumber)
        return result
      }
  }

  /**
   * Same shape as the two-string actions above, plus deviceType, which is stored as a third string
   * key.
   */
  private data class ActionNavigationDeviceListToFloFragment(
    public val nickname: String,
    public val serialNumber: String,
    public val deviceType: String
  ) : NavDirections {
    public override val actionId: Int = R.id.action_navigation_device_list_to_FloFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("nickname", this.nickname)
        result.putString("serialNumber", this.serialNumber)
        result.putString("deviceType", this.deviceType)
        return result
      }
  }

  /**
   * Same fields and keys as the Flo action; only the action id differs.
   */
  private data class ActionNavigationDeviceListToLyhFragment(
    public val nickname: String,
    public val serialNumber: String,
    public val deviceType: String
  ) : NavDirections {
    public override val actionId: Int = R.id.action_navigation_device_list_to_LyhFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("nickname", this.nickname)
        result.putString("serialNumber", this.serialNumber)
        result.putString("deviceType", this.deviceType)
        return result
      }
  }

  private data class ActionNavigationDeviceListToNabFragment(
    public val nickname: String,
    public val serialNumber: String
  ) : NavDirections {
    public override val actionId: Int = R.id.action_navigation_device_list_to_NabFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("nickname", this.nickname)
        result.putString("serialNumber", this.serialNumber)
        return result
      }
  }

  /**
   * Mixes types: three strings go in with putString, while isDeviceConnected is stored with
   * putBoolean and must be read back as a Boolean.
   */
  private data class ActionNavigationDeviceListToHydFragment(
    public val nickname: String,
    public val duid: String,
    public val serialNumber: String,
    public val isDeviceConnected: Boolean
  ) : NavDirections {
    public override val actionId: Int = R.id.action_navigation_device_list_to_HydFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("nickname", this.nickname)
        result.putString("duid", this.duid)
        result.putString("serialNumber", this.serialNumber)
        result.putBoolean("isDeviceConnected", this.isDeviceConnected)
        return result
      }
  }

  /**
   * Carries no nickname, only serialNumber and deviceType.
   */
  private data class ActionNavigationDevicesToFloReconnectFragment(
    public val serialNumber: String,
    public val deviceType: String
  ) : NavDirections {
    public override val actionId: Int = R.id.action_navigation_devices_to_FloReconnectFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("serialNumber", this.serialNumber)
        result.putString("deviceType", this.deviceType)
        return result
      }
  }

  /**
   * Both fields are nullable with defaults, so calling with no arguments gives deviceType "vak"
   * and args null.
   */
  private data class ActionNavigationDevicesToProvisioningNavigationGraph(
    public val deviceType: String? = "vak",
    public val args: ReconnectArgs? = null
  ) : NavDirections {
    public override val actionId: Int = R.id.action_navigation_devices_to_provisioning_navigation_graph

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // A null deviceType is still put, so the key is present with a null value.
        result.putString("deviceType", this.deviceType)
        // The type check runs at run time on the ReconnectArgs class, not on the value. If the
        // class is Parcelable, args goes in with putParcelable, even when args is null.
        if (Parcelable::class.java.isAssignableFrom(ReconnectArgs::class.java)) {
          result.putParcelable("args", this.args as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ReconnectArgs::class.java)) {
          result.putSerializable("args", this.args as Serializable?)
        }
        return result
      }
  }

  private data class ActionNavigationDevicesToDefaultDeviceFragment(
    public val nickname: String,
    public val deviceType: String,
    public val duid: String,
    public val serialNumber: String
  ) : NavDirections {
    public override val actionId: Int = R.id.action_navigation_devices_to_defaultDeviceFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("nickname", this.nickname)
        result.putString("deviceType", this.deviceType)
        result.putString("duid", this.duid)
        result.putString("serialNumber", this.serialNumber)
        return result
      }
  }

  /**
   * Holds one required string; the Bundle has a single "deviceType" key.
   */
  private data class ActionNavigationDevicesToDefaultDeviceDialogFragment(
    public val deviceType: String
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_navigation_devices_to_defaultDeviceDialogFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("deviceType", this.deviceType)
        return result
      }
  }

  /**
   * isFromQuickAdd defaults to true, so a call with no argument still writes true under
   * "isFromQuickAdd".
   */
  private data class ActionNavigationDevicesToDeviceTypeListDialogFragment(
    public val isFromQuickAdd: Boolean = true
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_navigation_devices_to_deviceTypeListDialogFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("isFromQuickAdd", this.isFromQuickAdd)
        return result
      }
  }

  /**
   * powerSource may be null and is stored as a null string; batteryLevel goes in with putInt.
   * isComingFromReconnect defaults to true.
   */
  private data class ActionNavigationDevicesToReconnectDeviceFragment(
    public val clientId: String,
    public val nickname: String,
    public val deviceType: String,
    public val powerSource: String?,
    public val batteryLevel: Int,
    public val isComingFromReconnect: Boolean = true
  ) : NavDirections {
    public override val actionId: Int = R.id.action_navigation_devices_to_reconnectDeviceFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Bundle entries are keyed, so the order of these put calls does not matter to the
        // receiver.
        result.putBoolean("isComingFromReconnect", this.isComingFromReconnect)
        result.putString("clientId", this.clientId)
        result.putString("nickname", this.nickname)
        result.putString("deviceType", this.deviceType)
        result.putString("powerSource", this.powerSource)
        result.putInt("batteryLevel", this.batteryLevel)
        return result
      }
  }

  /**
   * Each factory returns the interface type NavDirections, which keeps the private classes out of
   * callers' view.
   */
  public companion object {
    /**
     * The argument order matches the constructor, so nickname and serialNumber are passed straight
     * through.
     */
    public fun actionNavigationDeviceListToVakFragment(nickname: String, serialNumber: String):
        NavDirections = ActionNavigationDeviceListToVakFragment(nickname, serialNumber)

    public fun actionNavigationDeviceListToUbmFragment(nickname: String, serialNumber: String):
        NavDirections = ActionNavigationDeviceListToUbmFragment(nickname, serialNumber)

    public fun actionNavigationDeviceListToFloFragment(
      nickname: String,
      serialNumber: String,
      deviceType: String
    ): NavDirections = ActionNavigationDeviceListToFloFragment(nickname, serialNumber, deviceType)

    public fun actionNavigationDeviceListToLyhFragment(
      nickname: String,
      serialNumber: String,
      deviceType: String
    ): NavDirections = ActionNavigationDeviceListToLyhFragment(nickname, serialNumber, deviceType)

    public fun actionNavigationDeviceListToNabFragment(nickname: String, serialNumber: String):
        NavDirections = ActionNavigationDeviceListToNabFragment(nickname, serialNumber)

    /**
     * The argument order is nickname, duid, serialNumber, isDeviceConnected. Swapping the two
     * strings would still compile, so callers must keep this order.
     */
    public fun actionNavigationDeviceListToHydFragment(
      nickname: String,
      duid: String,
      serialNumber: String,
      isDeviceConnected: Boolean
    ): NavDirections = ActionNavigationDeviceListToHydFragment(nickname, duid, serialNumber,
        isDeviceConnected)

    /**
     * ActionOnlyNavDirections carries only the action id, so this request has no arguments.
     */
    public fun actionNavigationDevicesToAddLocationDeviceBottomSheet(): NavDirections =
        ActionOnlyNavDirections(R.id.action_navigation_devices_to_addLocationDeviceBottomSheet)

    public fun actionNavigationDevicesToFloReconnectFragment(serialNumber: String, deviceType: String):
        NavDirections = ActionNavigationDevicesToFloReconnectFragment(serialNumber, deviceType)

    /**
     * These defaults repeat the class defaults, so omitting both arguments gives deviceType "vak"
     * and no ReconnectArgs.
     */
    public fun actionNavigationDevicesToProvisioningNavigationGraph(deviceType: String? = "vak",
        args: ReconnectArgs? = null): NavDirections =
        ActionNavigationDevicesToProvisioningNavigationGraph(deviceType, args)

    /**
     * The parameter order is nickname, deviceType, duid, serialNumber. It differs from the Hyd
     * action, where duid comes second, so check the order when adding calls.
     */
    public fun actionNavigationDevicesToDefaultDeviceFragment(
      nickname: String,
      deviceType: String,
      duid: String,
      serialNumber: String
    ): NavDirections = ActionNavigationDevicesToDefaultDeviceFragment(nickname, deviceType, duid,
        serialNumber)

    /**
     * Wraps the single deviceType string in its direction; there is no default, so the caller must
     * always supply it.
     */
    public fun actionNavigationDevicesToDefaultDeviceDialogFragment(deviceType: String): NavDirections
        = ActionNavigationDevicesToDefaultDeviceDialogFragment(deviceType)

    /**
     * Omitting isFromQuickAdd passes true through to the direction.
     */
    public fun actionNavigationDevicesToDeviceTypeListDialogFragment(isFromQuickAdd: Boolean = true):
        NavDirections = ActionNavigationDevicesToDeviceTypeListDialogFragment(isFromQuickAdd)

    /**
     * Only isComingFromReconnect has a default. powerSource must be passed explicitly, although
     * null is allowed.
     */
    public fun actionNavigationDevicesToReconnectDeviceFragment(
      clientId: String,
      nickname: String,
      deviceType: String,
      powerSource: String?,
      batteryLevel: Int,
      isComingFromReconnect: Boolean = true
    ): NavDirections = ActionNavigationDevicesToReconnectDeviceFragment(clientId, nickname,
        deviceType, powerSource, batteryLevel, isComingFromReconnect)

    /**
     * Builds nothing itself: it returns whatever MainNavigationDirections builds for the given
     * url. The default url applies only when the caller omits the argument.
     */
    public fun actionGlobalWebViewFragment(url: String = "www.manufacturer.example"): NavDirections =
        MainNavigationDirections.actionGlobalWebViewFragment(url)
  }
}
