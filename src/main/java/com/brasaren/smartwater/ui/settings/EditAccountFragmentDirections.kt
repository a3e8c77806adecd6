/*
 * Defines the navigation actions out of the edit account screen as NavDirections objects. Actions
 * with arguments use private data classes that pack their fields into a Bundle under fixed keys.
 * Actions without arguments use ActionOnlyNavDirections, and the web view action delegates to the
 * global one. Callers see only the NavDirections returned by the companion factory functions.
 */
package com.brasaren.smartwater.ui.settings

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.brasaren.smartwater.MainNavigationDirections
import com.brasaren.smartwater.R

class EditAccountFragmentDirections private constructor() {
  /**
   * By default the navigation is marked as coming from settings and logged in, with isFloAccount
   * false. The factory below repeats the same defaults.
   */
  private data class ActionEditAccountFragmentToForgotPasswordFragment(
    val username: String?,
    val isFromSettings: Boolean = true,
    val loggedIn: Boolean = true,
    val isFloAccount: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.action_editAccountFragment_to_forgotPasswordFragment

    override val arguments: Bundle
      get() {
        // A fresh Bundle is built on each read. The keys must match the argument names declared
        // for the forgot password destination, and a null username is stored as a null string
        // value.
        val result = Bundle()
        result.putBoolean("isFromSettings", this.isFromSettings)
        result.putString("username", this.username)
        result.putBoolean("loggedIn", this.loggedIn)
        result.putBoolean("isFloAccount", this.isFloAccount)
        return result
      }
  }

  private data class ActionEditAccountFragmentToEditEmailAddressFragment(
    val emailAddress: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_editAccountFragment_to_editEmailAddressFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The key must match the edit email destination's argument name, or the destination will
        // not find the address.
        result.putString("emailAddress", this.emailAddress)
        return result
      }
  }

  companion object {
    fun actionEditAccountFragmentToForgotPasswordFragment(
      username: String?,
      isFromSettings: Boolean = true,
      loggedIn: Boolean = true,
      isFloAccount: Boolean = false
    ): NavDirections = ActionEditAccountFragmentToForgotPasswordFragment(
        username = username,
        isFromSettings = isFromSettings,
        loggedIn = loggedIn,
        isFloAccount = isFloAccount
    )

    fun actionEditAccountFragmentToEditNameFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_editAccountFragment_to_editNameFragment)

    fun actionEditAccountFragmentToEditPhoneNumberFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_editAccountFragment_to_editPhoneNumberFragment)

    fun actionEditAccountFragmentToEditEmailAddressFragment(emailAddress: String): NavDirections =
        ActionEditAccountFragmentToEditEmailAddressFragment(emailAddress)

    /**
     * The default url applies only when the caller passes none.
     */
    fun actionGlobalWebViewFragment(url: String = "www.vendor.example"): NavDirections =
        MainNavigationDirections.actionGlobalWebViewFragment(url)
  }
}
