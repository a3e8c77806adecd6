/*
 * Builds the navigation requests the home screen and its related screens hand to the navigation
 * controller, pairing an action id from the navigation graph with a Bundle of arguments. Callers
 * go only through the companion factory functions. Each factory returns either an
 * ActionOnlyNavDirections that carries just an id, or one of the private data classes, whose
 * arguments getter writes the stored fields into a new Bundle under fixed string keys. The
 * receiving destinations read their values back by those same keys, so renaming a key here without
 * renaming it there breaks the hand-off.
 */
package com.brasaren.smartwater.ui.home

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.brasaren.smartwater.MainNavigationDirections
import com.brasaren.smartwater.R
import com.brasaren.smartwater.base.data.model.DeviceAlert
import com.brasaren.smartwater.base.data.model.flo.PesDefaults
import java.io.Serializable

/**
 * The private constructor keeps the outer class from being instantiated, so the companion object
 * is the only way in.
 */
class HomeFragmentDirections private constructor() {
  /**
   * A plain value holder whose data-class equality compares all three fields. Because destination
   * is nullable and Bundle.putString accepts null, the "destination" key is always written,
   * sometimes with a null value.
   */
  private data class ActionNavigationDeviceListToVakFragment(
    public val nickname: String,
    public val serialNumber: String,
    public val destination: String?
  ) : NavDirections {
    /**
     * The receiving screen is chosen by this resource id, which must match an action declared in
     * the navigation graph.
     */
    public override val actionId: Int = R.id.action_navigation_device_list_to_VakFragment

    /**
     * This is a computed getter rather than a stored Bundle, so every read builds a fresh Bundle
     * from the current fields and no Bundle is shared between reads.
     */
    public override val arguments: Bundle
      @SuppressLint("RestrictedApi")
      get() {
        val result = Bundle()
        result.putString("nickname", this.nickname)
        result.putString("serialNumber", this.serialNumber)
        result.putString("destination", this.destination)
        return result
      }
  }

  private data class ActionNavigationHomeToAlertDetailsFragment(
    public val deviceAlert: DeviceAlert,
    public val fromHome: Boolean
  ) : NavDirections {
    public override val actionId: Int = R.id.action_navigation_home_to_alertDetailsFragment

    public override val arguments: Bundle
      @SuppressLint("RestrictedApi")
      get() {
        val result = Bundle()
        // The check runs against the DeviceAlert class, not the instance, so the same branch is
        // taken on every call. If the class implements both interfaces, Parcelable wins because it
        // is tested first.
        if (Parcelable::class.java.isAssignableFrom(DeviceAlert::class.java)) {
          result.putParcelable("deviceAlert", this.deviceAlert as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DeviceAlert::class.java)) {
          result.putSerializable("deviceAlert", this.deviceAlert as Serializable)
        } else {
          // If DeviceAlert implements neither interface, the failure happens only when arguments
          // is read, usually during navigate(), not when the object is built.
          throw UnsupportedOperationException(DeviceAlert::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Stored with putBoolean, so the receiver reads a primitive that falls back to false if
        // the key is ever absent.
        result.putBoolean("fromHome", this.fromHome)
        return result
      }
  }

  /**
   * Unlike the Vak and Nab directions, this one also carries duid and a connection flag; all four
   * values are required and have no defaults.
   */
  private data class ActionNavigationHomeToHydFragment(
    public val nickname: String,
    public val duid: String,
    public val serialNumber: String,
    public val isDeviceConnected: Boolean
  ) : NavDirections {
    public override val actionId: Int = R.id.action_navigation_home_to_HydFragment

    public override val arguments: Bundle
      @SuppressLint("RestrictedApi")
      get() {
        val result = Bundle()
        result.putString("nickname", this.nickname)
        result.putString("duid", this.duid)
        result.putString("serialNumber", this.serialNumber)
        result.putBoolean("isDeviceConnected", this.isDeviceConnected)
        return result
      }
  }

  private data class ActionNavigationHomeToNabFragment(
    public val nickname: String,
    public val serialNumber: String
  ) : NavDirections {
    public override val actionId: Int = R.id.action_navigation_home_to_NabFragment

    public override val arguments: Bundle
      @SuppressLint("RestrictedApi")
      get() {
        val result = Bundle()
        result.putString("nickname", this.nickname)
        result.putString("serialNumber", this.serialNumber)
        return result
      }
  }

  /**
   * Its defaults differ from the Vak direction: destination falls back to "" instead of null. For
   * example, actionNavigationHomeToFloFragment("Kitchen", "S1", "T") writes destination "" and a
   * null "defaults".
   */
  private data class ActionNavigationHomeToFloFragment(
    public val nickname: String,
    public val serialNumber: String,
    public val deviceType: String,
    public val destination: String? = "",
    public val defaults: PesDefaults? = null
  ) : NavDirections {
    public override val actionId: Int = R.id.action_navigation_home_to_FloFragment

    public override val arguments: Bundle
      @SuppressLint("RestrictedApi")
      get() {
        val result = Bundle()
        result.putString("nickname", this.nickname)
        result.putString("serialNumber", this.serialNumber)
        result.putString("deviceType", this.deviceType)
        result.putString("destination", this.destination)
        // A null defaults still passes the nullable cast, so the "defaults" key is written with a
        // null value. If PesDefaults implements neither interface, no "defaults" key is written
        // and nothing is thrown, unlike the DeviceAlert case above.
        if (Parcelable::class.java.isAssignableFrom(PesDefaults::class.java)) {
          result.putParcelable("defaults", this.defaults as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(PesDefaults::class.java)) {
          result.putSerializable("defaults", this.defaults as Serializable?)
        }
        return result
      }
  }

  /**
   * Passes only the serial number and device type; no nickname key is written for this
   * destination.
   */
  private data class ActionNavigationHomeToFloReconnectFragment(
    public val serialNumber: String,
    public val deviceType: String
  ) : NavDirections {
    public override val actionId: Int = R.id.action_navigation_home_to_FloReconnectFragment

    public override val arguments: Bundle
      @SuppressLint("RestrictedApi")
      get() {
        val result = Bundle()
        result.putString("serialNumber", this.serialNumber)
        result.putString("deviceType", this.deviceType)
        return result
      }
  }

  /**
   * Writes nickname, serial number and device type, with all three required.
   */
  private data class ActionNavigationHomeToLyhFragment(
    public val nickname: String,
    public val serialNumber: String,
    public val deviceType: String
  ) : NavDirections {
    public override val actionId: Int = R.id.action_navigation_home_to_LyhFragment

    public override val arguments: Bundle
      @SuppressLint("RestrictedApi")
      get() {
        val result = Bundle()
        result.putString("nickname", this.nickname)
        result.putString("serialNumber", this.serialNumber)
        result.putString("deviceType", this.deviceType)
        return result
      }
  }

  /**
   * Uses the same three keys as the device-list-to-Vak direction but a different action id, and
   * here destination may be left out, in which case it defaults to null.
   */
  private data class ActionNavigationHomeToVakFragment(
    public val nickname: String,
    public val serialNumber: String,
    public val destination: String? = null
  ) : NavDirections {
    public override val actionId: Int = R.id.action_navigation_home_to_VakFragment

    public override val arguments: Bundle
      @SuppressLint("RestrictedApi")
      get() {
        val result = Bundle()
        result.putString("nickname", this.nickname)
        result.putString("serialNumber", this.serialNumber)
        result.putString("destination", this.destination)
        return result
      }
  }

  /**
   * Same two keys as the Nab direction, aimed at a different action.
   */
  private data class ActionNavigationHomeToUbmFragment(
    public val nickname: String,
    public val serialNumber: String
  ) : NavDirections {
    public override val actionId: Int = R.id.action_navigation_home_to_UbmFragment

    public override val arguments: Bundle
      @SuppressLint("RestrictedApi")
      get() {
        val result = Bundle()
        result.putString("nickname", this.nickname)
        result.putString("serialNumber", this.serialNumber)
        return result
      }
  }

  /**
   * Carries only the device type string; the action id is taken from the devices graph entry named
   * below.
   */
  private data class ActionNavigationDevicesToDefaultDeviceDialogFragment(
    public val deviceType: String
  ) : NavDirections {
    public override val actionId: Int = R.id.action_navigation_devices_to_defaultDeviceDialogFragment

    public override val arguments: Bundle
      @SuppressLint("RestrictedApi")
      get() {
        val result = Bundle()
        result.putString("deviceType", this.deviceType)
        return result
      }
  }

  /**
   * batteryLevel is written with putInt, and powerSource may be null. isComingFromReconnect
   * defaults to true and is written first, but Bundle lookups go by key, so write order has no
   * effect on the receiver.
   */
  private data class ActionNavigationHomeToReconnectDeviceFragment(
    public val clientId: String,
    public val nickname: String,
    public val deviceType: String,
    public val powerSource: String?,
    public val batteryLevel: Int,
    public val isComingFromReconnect: Boolean = true
  ) : NavDirections {
    public override val actionId: Int = R.id.action_navigation_home_to_reconnectDeviceFragment

    public override val arguments: Bundle
      @SuppressLint("RestrictedApi")
      get() {
        val result = Bundle()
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
   * Defaults to true, so calling the factory with no argument marks the request as coming from
   * quick add.
   */
  private data class ActionNavigationHomeToDeviceTypeListDialogFragment(
    public val isFromQuickAdd: Boolean = true
  ) : NavDirections {
    public override val actionId: Int = R.id.action_navigation_home_to_deviceTypeListDialogFragment

    public override val arguments: Bundle
      @SuppressLint("RestrictedApi")
      get() {
        val result = Bundle()
        result.putBoolean("isFromQuickAdd", this.isFromQuickAdd)
        return result
      }
  }

  /**
   * All four values are required; duid and serialNumber are kept as separate keys.
   */
  private data class ActionNavigationHomeToDefaultDeviceFragment(
    public val nickname: String,
    public val deviceType: String,
    public val duid: String,
    public val serialNumber: String
  ) : NavDirections {
    public override val actionId: Int = R.id.action_navigation_home_to_defaultDeviceFragment

    public override val arguments: Bundle
      @SuppressLint("RestrictedApi")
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
   * All four flags default to false, and each one is written independently. For example,
   * actionHomeModesToInfoModesFragment(sleep = true) yields home=false, away=false, sleep=true,
   * winterize=false.
   */
  private data class ActionHomeModesToInfoModesFragment(
    public val home: Boolean = false,
    public val away: Boolean = false,
    public val sleep: Boolean = false,
    public val winterize: Boolean = false
  ) : NavDirections {
    public override val actionId: Int = R.id.action_home_modes_to_infoModesFragment

    public override val arguments: Bundle
      @SuppressLint("RestrictedApi")
      get() {
        val result = Bundle()
        result.putBoolean("home", this.home)
        result.putBoolean("away", this.away)
        result.putBoolean("sleep", this.sleep)
        result.putBoolean("winterize", this.winterize)
        return result
      }
  }

  /**
   * Every factory returns the NavDirections interface, so callers never see the private classes.
   * The default values declared here mirror those on the matching data classes.
   */
  public companion object {
    /**
     * Used for destinations that take no arguments; its Bundle carries no keys.
     */
    public fun actionNavigationHomeToSelectDeviceListBottomModal(): NavDirections =
        ActionOnlyNavDirections(R.id.action_navigation_home_to_selectDeviceListBottomModal)

    public fun actionNavigationDeviceListToVakFragment(
      nickname: String,
      serialNumber: String,
      destination: String?
    ): NavDirections = ActionNavigationDeviceListToVakFragment(nickname, serialNumber, destination)

    public fun actionNavigationHomeToAlertsCenterFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_navigation_home_to_alertsCenterFragment)

    /**
     * Reading the arguments of the returned object can throw if DeviceAlert is neither Parcelable
     * nor Serializable.
     */
    public fun actionNavigationHomeToAlertDetailsFragment(deviceAlert: DeviceAlert, fromHome:
        Boolean): NavDirections = ActionNavigationHomeToAlertDetailsFragment(deviceAlert, fromHome)

    public fun actionNavigationHomeToHydFragment(
      nickname: String,
      duid: String,
      serialNumber: String,
      isDeviceConnected: Boolean
    ): NavDirections = ActionNavigationHomeToHydFragment(nickname, duid, serialNumber,
        isDeviceConnected)

    public fun actionNavigationHomeToNabFragment(nickname: String, serialNumber: String):
        NavDirections = ActionNavigationHomeToNabFragment(nickname, serialNumber)

    /**
     * Callers can omit destination and defaults, which then become "" and null as described on the
     * data class.
     */
    public fun actionNavigationHomeToFloFragment(
      nickname: String,
      serialNumber: String,
      deviceType: String,
      destination: String? = "",
      defaults: PesDefaults? = null
    ): NavDirections = ActionNavigationHomeToFloFragment(nickname, serialNumber, deviceType,
        destination, defaults)

    public fun actionNavigationHomeToFloReconnectFragment(serialNumber: String, deviceType: String):
        NavDirections = ActionNavigationHomeToFloReconnectFragment(serialNumber, deviceType)

    public fun actionNavigationHomeToLyhFragment(
      nickname: String,
      serialNumber: String,
      deviceType: String
    ): NavDirections = ActionNavigationHomeToLyhFragment(nickname, serialNumber, deviceType)

    public fun actionNavigationHomeToVakFragment(
      nickname: String,
      serialNumber: String,
      destination: String? = null
    ): NavDirections = ActionNavigationHomeToVakFragment(nickname, serialNumber, destination)

    public fun actionNavigationHomeToUbmFragment(nickname: String, serialNumber: String):
        NavDirections = ActionNavigationHomeToUbmFragment(nickname, serialNumber)

    public fun actionNavigationDevicesToDefaultDeviceDialogFragment(deviceType: String):
        NavDirections = ActionNavigationDevicesToDefaultDeviceDialogFragment(deviceType)

    /**
     * Only isComingFromReconnect has a default; batteryLevel must always be supplied, even when
     * powerSource is null.
     */
    public fun actionNavigationHomeToReconnectDeviceFragment(
      clientId: String,
      nickname: String,
      deviceType: String,
      powerSource: String?,
      batteryLevel: Int,
      isComingFromReconnect: Boolean = true
    ): NavDirections = ActionNavigationHomeToReconnectDeviceFragment(clientId, nickname, deviceType,
        powerSource, batteryLevel, isComingFromReconnect)

    public fun actionNavigationHomeToAddDeviceOrLocationBottomSheet(): NavDirections =
        ActionOnlyNavDirections(R.id.action_navigation_home_to_addDeviceOrLocationBottomSheet)

    /**
     * Call it with false to mark a request that did not start from quick add.
     */
    public fun actionNavigationHomeToDeviceTypeListDialogFragment(isFromQuickAdd: Boolean = true):
        NavDirections = ActionNavigationHomeToDeviceTypeListDialogFragment(isFromQuickAdd)

    public fun actionNavigationHomeToDefaultDeviceFragment(
      nickname: String,
      deviceType: String,
      duid: String,
      serialNumber: String
    ): NavDirections = ActionNavigationHomeToDefaultDeviceFragment(nickname, deviceType, duid,
        serialNumber)

    /**
     * Named arguments let callers set a single mode flag and leave the rest false.
     */
    public fun actionHomeModesToInfoModesFragment(
      home: Boolean = false,
      away: Boolean = false,
      sleep: Boolean = false,
      winterize: Boolean = false
    ): NavDirections = ActionHomeModesToInfoModesFragment(home, away, sleep, winterize)

    public fun actionHomeModesToSleepModeBottomSheet(): NavDirections =
        ActionOnlyNavDirections(R.id.action_home_modes_to_sleepModeBottomSheet)

    public fun actionHomeModesToLearn(): NavDirections =
        ActionOnlyNavDirections(R.id.action_home_modes_to_learn)

    public fun actionNavigationHomeToWaterSenseDetailsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_navigation_home_to_waterSenseDetailsFragment)

    /**
     * Delegates to MainNavigationDirections, so the action id and the argument key for url come
     * from that object, not from this class. The default url applies only when the caller passes
     * none.
     */
    public fun actionGlobalWebViewFragment(url: String = "www.vendor.example"): NavDirections =
        MainNavigationDirections.actionGlobalWebViewFragment(url)
  }
}
