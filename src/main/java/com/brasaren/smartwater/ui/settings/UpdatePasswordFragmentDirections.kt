/*
 * Builds the navigation actions that leave the update-password screen. A private data class wraps
 * the reset-password action and packs its single argument into a Bundle. The companion object
 * exposes factory functions returning NavDirections, which are passed to NavController.navigate.
 */
package com.brasaren.smartwater.ui.settings

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.annotation.CheckResult
import androidx.navigation.NavDirections
import com.brasaren.smartwater.MainNavigationDirections
import com.brasaren.smartwater.R

class UpdatePasswordFragmentDirections private constructor() {
  private data class ActionUpdatePasswordFragmentToResetPasswordFragment(
    public val username: String,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_updatePasswordFragment_to_resetPasswordFragment

    public override val arguments: Bundle
      @SuppressLint("SyntheticAccessor")
      get() {
        // A fresh Bundle is built on every read, holding the value under the key "username".
        val result = Bundle()
        result.putString("username", this.username)
        return result
      }
  }

  public companion object {
    @CheckResult
    public fun
        actionUpdatePasswordFragmentToResetPasswordFragment(username: String): NavDirections =
        ActionUpdatePasswordFragmentToResetPasswordFragment(username)

    @CheckResult
    public
    /**
     * Delegates to the global action in MainNavigationDirections and uses the default URL when the
     * caller passes none.
     */
    fun actionGlobalWebViewFragment(url: String = "www.vendor.example"): NavDirections =
        MainNavigationDirections.actionGlobalWebViewFragment(url)
  }
}
