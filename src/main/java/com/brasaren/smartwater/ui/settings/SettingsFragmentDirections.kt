/*
 * Builds the navigation requests that lead from the settings screen to its destinations, each
 * pairing an action resource id with a Bundle of arguments. Callers only use the companion
 * factories, which return a NavDirections. For actions that carry data, a private data class holds
 * the values and turns them into a fresh Bundle whenever arguments is read. Actions with no data
 * use ActionOnlyNavDirections, and the web view action is passed on to MainNavigationDirections.
 */
package com.brasaren.smartwater.ui.settings

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.brasaren.smartwater.MainNavigationDirections
import com.brasaren.smartwater.R

/**
 * The private constructor means no instance of this class is ever made; everything goes through
 * the companion object.
 */
class SettingsFragmentDirections private constructor() {
  /**
   * Being a data class, two instances with the same hasAnyFaucet are equal; the flag defaults to
   * false when left out.
   */
  private data class ActionNavigationSettingsToMyHomeFragment(
    private val hasAnyFaucet: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.action_navigation_settings_to_myHomeFragment

    /**
     * A new Bundle is built on every read, so changes a caller makes to it never reach the stored
     * value. The string keys must match the argument names the receiving destination reads.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("hasAnyFaucet", this.hasAnyFaucet)
        return result
      }

    /**
     * The class is private, so code outside this file sees only actionId and arguments. This
     * getter can't be reached through the returned NavDirections type.
     */
    public fun getHasAnyFaucet(): Boolean = hasAnyFaucet
  }

  /**
   * Both values are non-null Strings and are put into the Bundle as plain strings under "title"
   * and "listType".
   */
  private data class ActionNavigationSettingsToFloProtectFragment(
    private val title: String,
    private val listType: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_navigation_settings_to_floProtectFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("title", this.title)
        result.putString("listType", this.listType)
        return result
      }

    public fun getTitle(): String = title

    public fun getListType(): String = listType
  }

  /**
   * Holds three strings, written to the Bundle in the same order they are declared.
   */
  private data class ActionNavigationSettingsToVakGraph(
    private val nickname: String,
    private val serialNumber: String,
    private val destination: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_navigation_settings_to_vak_graph

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("nickname", this.nickname)
        result.putString("serialNumber", this.serialNumber)
        result.putString("destination", this.destination)
        return result
      }

    public fun getNickname(): String = nickname

    public fun getSerialNumber(): String = serialNumber

    public fun getDestination(): String = destination
  }

  /**
   * Same shape as the three-string holders but without destination, so the bundle has only two
   * keys.
   */
  private data class ActionNavigationSettingsToUbmGraph(
    private val nickname: String,
    private val serialNumber: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_navigation_settings_to_ubm_graph

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("nickname", this.nickname)
        result.putString("serialNumber", this.serialNumber)
        return result
      }

    public fun getNickname(): String = nickname

    public fun getSerialNumber(): String = serialNumber
  }

  /**
   * Its fields and keys match ActionNavigationSettingsToVakGraph; only the action id differs, so
   * the two can't be swapped.
   */
  private data class ActionNavigationSettingsToNabGraph(
    private val nickname: String,
    private val serialNumber: String,
    private val destination: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_navigation_settings_to_nab_graph

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("nickname", this.nickname)
        result.putString("serialNumber", this.serialNumber)
        result.putString("destination", this.destination)
        return result
      }

    public fun getNickname(): String = nickname

    public fun getSerialNumber(): String = serialNumber

    public fun getDestination(): String = destination
  }

  /**
   * isFromSettings is stored with putBoolean, so the receiver must read it as a boolean. The other
   * three values go in as strings.
   */
  private data class ActionNavigationSettingsToFloGraph(
    private val isFromSettings: Boolean,
    private val nickname: String,
    private val serialNumber: String,
    private val deviceType: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_navigation_settings_to_flo_graph

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("isFromSettings", this.isFromSettings)
        result.putString("nickname", this.nickname)
        result.putString("serialNumber", this.serialNumber)
        result.putString("deviceType", this.deviceType)
        return result
      }

    /**
     * This getter follows the "is" naming for a Boolean instead of the "get" prefix the String
     * getters use.
     */
    public fun isFromSettings(): Boolean = isFromSettings

    public fun getNickname(): String = nickname

    public fun getSerialNumber(): String = serialNumber

    public fun getDeviceType(): String = deviceType
  }

  /**
   * Carries deviceType instead of destination, unlike the graph actions that take three strings.
   */
  private data class ActionNavigationSettingsToLyhFragment(
    private val nickname: String,
    private val serialNumber: String,
    private val deviceType: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_navigation_settings_to_LyhFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("nickname", this.nickname)
        result.putString("serialNumber", this.serialNumber)
        result.putString("deviceType", this.deviceType)
        return result
      }

    public fun getNickname(): String = nickname

    public fun getSerialNumber(): String = serialNumber

    public fun getDeviceType(): String = deviceType
  }

  /**
   * The largest argument set: four strings plus a boolean, all written under their own names in
   * one Bundle.
   */
  private data class ActionNavigationSettingsToHydGraph(
    private val nickname: String,
    private val serialNumber: String,
    private val duid: String,
    private val destination: String,
    private val isDeviceConnected: Boolean
  ) : NavDirections {
    override val actionId: Int = R.id.action_navigation_settings_to_hyd_graph

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("nickname", this.nickname)
        result.putString("serialNumber", this.serialNumber)
        result.putString("duid", this.duid)
        result.putString("destination", this.destination)
        result.putBoolean("isDeviceConnected", this.isDeviceConnected)
        return result
      }

    public fun getNickname(): String = nickname

    public fun getSerialNumber(): String = serialNumber

    public fun getDuid(): String = duid

    public fun getDestination(): String = destination

    public fun isDeviceConnected(): Boolean = isDeviceConnected
  }

  /**
   * Factories that take no arguments return ActionOnlyNavDirections, whose arguments Bundle is
   * empty. The others wrap their parameters in the matching private class.
   */
  public companion object {
    public fun actionNavigationSettingsToUpdateUserFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_navigation_settings_to_updateUserFragment)

    /**
     * The default of false here matches the data class default, so calling it without an argument
     * gives hasAnyFaucet = false.
     */
    public fun actionNavigationSettingsToMyHomeFragment(hasAnyFaucet: Boolean = false):
        NavDirections = ActionNavigationSettingsToMyHomeFragment(hasAnyFaucet)

    public fun actionNavigationSettingsToSupportSettingsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_navigation_settings_to_supportSettingsFragment)

    public fun actionNavigationSettingsToLocationListFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_navigation_settings_to_locationListFragment)

    public fun actionNavigationSettingsToWinterizeProtectFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_navigation_settings_to_winterizeProtectFragment)

    /**
     * Title and listType are both Strings, so swapping them at a call site would still compile;
     * argument order matters.
     */
    public fun actionNavigationSettingsToFloProtectFragment(title: String, listType: String):
        NavDirections = ActionNavigationSettingsToFloProtectFragment(title, listType)

    public fun actionNavigationSettingsToVakGraph(
      nickname: String,
      serialNumber: String,
      destination: String
    ): NavDirections = ActionNavigationSettingsToVakGraph(nickname, serialNumber, destination)

    public fun actionNavigationSettingsToUbmGraph(nickname: String, serialNumber: String):
        NavDirections = ActionNavigationSettingsToUbmGraph(nickname, serialNumber)

    public fun actionNavigationSettingsToNabGraph(
      nickname: String,
      serialNumber: String,
      destination: String
    ): NavDirections = ActionNavigationSettingsToNabGraph(nickname, serialNumber, destination)

    /**
     * Parameters go straight to the constructor in the same order. For example, (true, "Kitchen",
     * "123", "x") ends up as isFromSettings=true, nickname="Kitchen", serialNumber="123" and
     * deviceType="x".
     */
    public fun actionNavigationSettingsToFloGraph(
      isFromSettings: Boolean,
      nickname: String,
      serialNumber: String,
      deviceType: String
    ): NavDirections = ActionNavigationSettingsToFloGraph(isFromSettings, nickname, serialNumber,
        deviceType)

    public fun actionNavigationSettingsToLyhFragment(
      nickname: String,
      serialNumber: String,
      deviceType: String
    ): NavDirections = ActionNavigationSettingsToLyhFragment(nickname, serialNumber, deviceType)

    /**
     * The same-typed String parameters make the order of nickname, serialNumber, duid and
     * destination easy to mix up. The compiler won't catch a swap.
     */
    public fun actionNavigationSettingsToHydGraph(
      nickname: String,
      serialNumber: String,
      duid: String,
      destination: String,
      isDeviceConnected: Boolean
    ): NavDirections = ActionNavigationSettingsToHydGraph(nickname, serialNumber, duid, destination,
        isDeviceConnected)

    /**
     * Hands the call to MainNavigationDirections, so the action id and Bundle come from there.
     * When no url is given, the default value shown is used.
     */
    public fun actionGlobalWebViewFragment(url: String = "www.vendor.example"): NavDirections =
        MainNavigationDirections.actionGlobalWebViewFragment(url)
  }
}
